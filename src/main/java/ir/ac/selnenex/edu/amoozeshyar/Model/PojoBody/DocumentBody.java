package ir.ac.selnenex.edu.amoozeshyar.Model.PojoBody;

import m6.b_2;

/**
 * Request body that names one document by its id.
 */
public class DocumentBody {
    /**
     * An unset id stays 0.
     */
    @b_2("DocumentId")
    public int DocumentId;

    public int getDocumentId() {
        return DocumentId;
    }

    public void setDocumentId(int documentId) {
        DocumentId = documentId;
    }
}
