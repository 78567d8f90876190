package ir.ac.selnenex.edu.amoozeshyar.Model.PojoBody;

import m6.b_2;

/**
 * Request body asking for one page of news.
 */
public class NewsBody {
    /**
     * An unset page index is 0.
     */
    @b_2("PageIndex")
    public int PageIndex;

    public int getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(int pageIndex) {
        PageIndex = pageIndex;
    }
}
