package ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses;

import m6.b_2;

/**
 * Holds one row of Transcript's list. Grade is kept as text, so callers parse it if they need a
 * number.
 */
public class TranscriptItem {

    @b_2(value = "courseCode")
    private String CourseCode;

    @b_2(value = "courseName")
    private String CourseName;

    @b_2(value = "grade")
    private String Grade;

    public String getCourseCode() {
        return CourseCode;
    }

    public String getCourseName() {
        return CourseName;
    }

    public String getGrade() {
        return Grade;
    }

    public void setCourseCode(String courseCode) {
        CourseCode = courseCode;
    }

    public void setCourseName(String courseName) {
        CourseName = courseName;
    }

    public void setGrade(String grade) {
        Grade = grade;
    }
}
