package newsfeed;

import ir.ac.selnenex.edu.amoozeshyar.Base.BaseView;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses.News;

/**
 * The page of one news or learning item.
 */
public interface NewsPageView extends BaseView {
    /**
     * Gets the document loaded by NewsPagePresenter, whether news or learning item.
     */
    void showNews(News news);
}
