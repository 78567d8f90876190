package ir.ac.selnenex.edu.amoozeshyar.Model.PojoBody;

import m6.b_2;

/**
 * Request body that marks a document as liked or not liked.
 */
public class LikeDocumentBody {
    @b_2("DocumentId")
    public int DocumentId;

    /**
     * The boolean defaults to false, so a body whose flag is never set sends "not liked".
     */
    @b_2("IsLike")
    public boolean IsLike;

    public int getDocumentId() {
        return DocumentId;
    }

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
