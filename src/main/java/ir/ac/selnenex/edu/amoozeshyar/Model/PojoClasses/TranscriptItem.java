/*
 * Holds one row of a Transcript's course list, with course code, course name and grade all kept as
 * strings, as read by Gson from the courseCode, courseName and grade keys. No field has a default,
 * so a missing key leaves null.
 */
package ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses;

import com.google.gson.annotations.SerializedName;

public class TranscriptItem {

    @SerializedName(value = "courseCode")
    private String CourseCode;

    @SerializedName(value = "courseName")
    private String CourseName;

    @SerializedName(value = "grade")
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
