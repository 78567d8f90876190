/*
 * Describes one course entry with eight text fields: course name, day, class start and finish
 * times, exam date with its start and finish times, and lecturer.
 */
package ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses;

import com.google.gson.annotations.SerializedName;

public class CourseInfo {
    /**
     * Each field starts as the same placeholder text, so an entry that lacks a key still returns a
     * non-null string from its getter. A key sent as JSON null still overrides the text with null.
     */
    @SerializedName("courseName")
    private String CourseName = "نامشخص";
    @SerializedName("day")
    private String Day = "نامشخص";
    @SerializedName("startTime")
    private String StartTime = "نامشخص";
    /**
     * Times and dates are stored exactly as received. Nothing here parses them or checks that a
     * start time comes before its finish time.
     */
    @SerializedName("finishTime")
    private String FinishTime = "نامشخص";
    @SerializedName("examDate")
    private String ExamDate = "نامشخص";
    @SerializedName("examStartTime")
    private String ExamStartTime = "نامشخص";
    @SerializedName("examFinishTime")
    private String ExamFinishTime = "نامشخص";
    @SerializedName("lecturer")
    private String Lecturer = "نامشخص";

    public String getCourseName() {
        return CourseName;
    }

    public String getDay() {
        return Day;
    }

    public String getExamDate() {
        return ExamDate;
    }

    public String getExamFinishTime() {
        return ExamFinishTime;
    }

    public String getExamStartTime() {
        return ExamStartTime;
    }

    public String getFinishTime() {
        return FinishTime;
    }

    public String getLecturer() {
        return Lecturer;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setCourseName(String courseName) {
        CourseName = courseName;
    }

    public void setDay(String day) {
        Day = day;
    }

    public void setExamDate(String examDate) {
        ExamDate = examDate;
    }

    public void setExamFinishTime(String examFinishTime) {
        ExamFinishTime = examFinishTime;
    }

    public void setExamStartTime(String examStartTime) {
        ExamStartTime = examStartTime;
    }

    public void setFinishTime(String finishTime) {
        FinishTime = finishTime;
    }

    public void setLecturer(String lecturer) {
        Lecturer = lecturer;
    }

    public void setStartTime(String startTime) {
        StartTime = startTime;
    }
}
