/*
 * Requests one page by PageIndex. A body that was never given a page sends 0.
 */
package ir.ac.selnenex.edu.amoozeshyar.Model.PojoBody;

import com.google.gson.annotations.SerializedName;

public class NewsBody {
    @SerializedName("PageIndex")
    public int PageIndex;

    public int getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(int pageIndex) {
        PageIndex = pageIndex;
    }
}
