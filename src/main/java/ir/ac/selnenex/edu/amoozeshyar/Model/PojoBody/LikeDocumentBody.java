/*
 * Sends a document id with a like flag, where false is a real value and not absence.
 */
package ir.ac.selnenex.edu.amoozeshyar.Model.PojoBody;

import com.google.gson.annotations.SerializedName;

public class LikeDocumentBody {
    @SerializedName("DocumentId")
    public int DocumentId;

    @SerializedName("IsLike")
    public boolean IsLike;

    public int getDocumentId() {
        return DocumentId;
    }

    /**
     * The accessor names isLike and setLike differ from the key IsLike. Gson reads the field
     * annotation, so renaming the accessors leaves the JSON unchanged.
     */
    public boolean isLike() {
        return IsLike;
    }

    public void setDocumentId(int documentId) {
        DocumentId = documentId;
    }

    public void setLike(boolean like) {
        IsLike = like;
    }
}
