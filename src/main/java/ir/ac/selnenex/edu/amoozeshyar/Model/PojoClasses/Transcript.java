/*
 * Holds one term's course grades and GPA figures as read from JSON by Gson. It uses the same keys
 * as ReportCard.Data but has no defaults, so every field, including the course list, is null when
 * its key is missing.
 */
package ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class Transcript {

    @SerializedName(value = "courseGrades")
    private List<TranscriptItem> CourseGrades;

    /**
     * GPA and average values stay strings exactly as sent; parsing them into numbers is left to
     * callers.
     */
    @SerializedName(value = "termGPA")
    private String TermGPA;

    @SerializedName(value = "termTotalGPA")
    private String TermTotalGPA;

    @SerializedName(value = "totalAverage")
    private String TotalAverage;

    public List<TranscriptItem> getCourseGrades() {
        return CourseGrades;
    }

    public String getTermGPA() {
        return TermGPA;
    }

    public String getTermTotalGPA() {
        return TermTotalGPA;
    }

    public String getTotalAverage() {
        return TotalAverage;
    }

    public void setCourseGrades(List<TranscriptItem> courseGrades) {
        CourseGrades = courseGrades;
    }

    public void setTermGPA(String termGPA) {
        TermGPA = termGPA;
    }

    public void setTermTotalGPA(String termTotalGPA) {
        TermTotalGPA = termTotalGPA;
    }

    public void setTotalAverage(String totalAverage) {
        TotalAverage = totalAverage;
    }
}
