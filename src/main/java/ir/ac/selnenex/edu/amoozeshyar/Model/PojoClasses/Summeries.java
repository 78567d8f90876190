/*
 * Wraps a list of per-student record rows read from JSON by Gson, each row being a SummeriesItem.
 * The row fields are strings except BirthDate, and none has a default, so any key the JSON omits
 * leaves null. SummeriesItem is a non-static inner class, so code that builds rows itself needs an
 * enclosing Summeries instance, as in summeries.new SummeriesItem(). Summery holds an overlapping
 * set of keys that do carry defaults.
 */
package ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class Summeries {

    private List<SummeriesItem> getSummeryList;

    public List<SummeriesItem> getGetSummeryList() {
        return getSummeryList;
    }

    public void setGetSummeryList(List<SummeriesItem> getSummeryList) {
        this.getSummeryList = getSummeryList;
    }


    public class SummeriesItem {

        /**
         * Keys such as accpt, entrmCode and rtntp are mapped exactly as the JSON spells them;
         * changing an annotation value breaks the mapping for that field.
         */
        @SerializedName("accpt")
        private String Accpt;

        /**
         * Typed Object, so Gson keeps whatever JSON value arrives, whether string, number, map or
         * list, and callers must check its type before using it.
         */
        @SerializedName("birthDate")
        private Object BirthDate;

        @SerializedName("branchName")
        private String BranchName;

        @SerializedName("entrmCode")
        private String EntrmCode;

        @SerializedName("father")
        private String Father;

        @SerializedName("fieldName")
        private String FieldName;

        @SerializedName("firstName")
        private String FirstName;

        @SerializedName("idNo")
        private String IdNo;

        @SerializedName("lastName")
        private String LastName;

        @SerializedName("lastState")
        private String LastState;

        @SerializedName("nationalCode")
        private String NationalCode;

        @SerializedName("rtntp")
        private String Rtntp;

        @SerializedName("studentNo")
        private String StudentNo;

        public String getAccpt() {
            return Accpt;
        }

        public Object getBirthDate() {
            return BirthDate;
        }

        public String getBranchName() {
            return BranchName;
        }

        public String getEntrmCode() {
            return EntrmCode;
        }

        public String getFather() {
            return Father;
        }

        public String getFieldName() {
            return FieldName;
        }

        public String getFirstName() {
            return FirstName;
        }

        public String getIdNo() {
            return IdNo;
        }

        public String getLastName() {
            return LastName;
        }

        public String getLastState() {
            return LastState;
        }

        public String getNationalCode() {
            return NationalCode;
        }

        public String getRtntp() {
            return Rtntp;
        }

        public String getStudentNo() {
            return StudentNo;
        }

        public void setAccpt(String accpt) {
            Accpt = accpt;
        }

        public void setBirthDate(Object birthDate) {
            BirthDate = birthDate;
        }

        public void setBranchName(String branchName) {
            BranchName = branchName;
        }

        public void setEntrmCode(String entrmCode) {
            EntrmCode = entrmCode;
        }

        public void setFather(String father) {
            Father = father;
        }

        public void setFieldName(String fieldName) {
            FieldName = fieldName;
        }

        public void setFirstName(String firstName) {
            FirstName = firstName;
        }

        public void setIdNo(String idNo) {
            IdNo = idNo;
        }

        public void setLastName(String lastName) {
            LastName = lastName;
        }

        public void setLastState(String lastState) {
            LastState = lastState;
        }

        public void setNationalCode(String nationalCode) {
            NationalCode = nationalCode;
        }

        public void setRtntp(String rtntp) {
            Rtntp = rtntp;
        }

        public void setStudentNo(String studentNo) {
            StudentNo = studentNo;
        }
    }
}
