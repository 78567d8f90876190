/*
 * Holds a term code and one term's grade data as read from JSON by Gson, with Data nested inside
 * ReportCard and a list of CourseGrade inside Data. Every string field starts at the same fixed
 * default string, and the nested object and list start non-null, so a freshly constructed card can
 * be read without null checks until JSON values replace these. Data and CourseGrade are non-static
 * inner classes, so code creating them directly needs an enclosing ReportCard instance, as in
 * card.new CourseGrade().
 */
package ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ReportCard {

    @SerializedName("termCode")
    private String termCode = "\u062b\u0628\u062a \u0646\u0634\u062f\u0647";

    /**
     * Created together with the card, so getData().getCourseGrades() returns an empty list rather
     * than null until data is replaced.
     */
    @SerializedName("data")
    private Data data = new Data();

    public Data getData() {
        return data;
    }

    public String getTermCode() {
        return termCode;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setTermCode(String termCode) {
        this.termCode = termCode;
    }

    public class Data {

        @SerializedName("courseGrades")
        private List<CourseGrade> courseGrades = new ArrayList<>();

        /**
         * GPA values are kept as strings, so the default string and a numeric value share this
         * field; callers must not parse it as a number without checking first.
         */
        @SerializedName("termGPA")
        private String termGPA = "\u062b\u0628\u062a \u0646\u0634\u062f\u0647";

        @SerializedName("termTotalGPA")
        private String termTotalGPA = "\u062b\u0628\u062a \u0646\u0634\u062f\u0647";

        @SerializedName("totalAverage")
        private String totalAverage = "\u062b\u0628\u062a \u0646\u0634\u062f\u0647";

        public List<CourseGrade> getCourseGrades() {
            return courseGrades;
        }

        public String getTermGPA() {
            return termGPA;
        }

        public String getTermTotalGPA() {
            return termTotalGPA;
        }

        public String getTotalAverage() {
            return totalAverage;
        }

        public void setCourseGrades(List<CourseGrade> courseGrades) {
            this.courseGrades = courseGrades;
        }

        public void setTermGPA(String termGPA) {
            this.termGPA = termGPA;
        }

        public void setTermTotalGPA(String termTotalGPA) {
            this.termTotalGPA = termTotalGPA;
        }

        public void setTotalAverage(String totalAverage) {
            this.totalAverage = totalAverage;
        }
    }

    public class CourseGrade {

        @SerializedName("courseName")
        private String courseName = "\u062b\u0628\u062a \u0646\u0634\u062f\u0647";

        @SerializedName("courseCode")
        private String courseCode = "\u062b\u0628\u062a \u0646\u0634\u062f\u0647";

        @SerializedName("grade")
        private String grade = "\u062b\u0628\u062a \u0646\u0634\u062f\u0647";

        public String getCourseCode() {
            return courseCode;
        }

        public String getCourseName() {
            return courseName;
        }

        public String getGrade() {
            return grade;
        }

        public void setCourseCode(String courseCode) {
            this.courseCode = courseCode;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public void setGrade(String grade) {
            this.grade = grade;
        }
    }
}
