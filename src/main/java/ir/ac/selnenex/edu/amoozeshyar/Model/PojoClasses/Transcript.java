package ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses;

import java.util.List;

import m6.b_2;

/**
 * No defaults here, so all fields are null until set. A read of CourseGrades must allow for null.
 */
public class Transcript {

    @b_2(value = "courseGrades")
    private List<TranscriptItem> CourseGrades;

    @b_2(value = "termGPA")
    private String TermGPA;

    @b_2(value = "termTotalGPA")
    private String TermTotalGPA;

    @b_2(value = "totalAverage")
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
