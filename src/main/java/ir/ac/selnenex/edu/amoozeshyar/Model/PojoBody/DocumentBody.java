/*
 * Wraps one document id, sent under the key DocumentId. An id that was never set is sent as 0.
 */
package ir.ac.selnenex.edu.amoozeshyar.Model.PojoBody;

import com.google.gson.annotations.SerializedName;

public class DocumentBody {
    @SerializedName("DocumentId")
    public int DocumentId;

    public int getDocumentId() {
        return DocumentId;
    }

    public void setDocumentId(int documentId) {
        DocumentId = documentId;
    }
}
