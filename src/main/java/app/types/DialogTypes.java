package app.types;

/**
 * Kinds of CommentDialog. The dialog keeps its type as ordinal + 1 (1 comment, 2 opinion), the
 * form DialogButtonClickListener compares; getKind gives the ordinal back (0 comment, 1 opinion).
 */
public final class DialogTypes {

    /**
     * For example, type 2 (opinion) gives 1; no range check is made.
     */
    public static int getKind(int type) {
        return type - 1;
    }
}
