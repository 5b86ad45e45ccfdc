/*
 * Inserts a HistoryBean through the DAO of DatabaseManager's session on the calling thread; the
 * empty ContentListener only gives listener a type.
 */
package app.presenter;

import app.setup.core.mvp.BasePresenter;
import app.support.DatabaseManager;

import com.ixmedex.scaner.bean.HistoryBean;

public class ContentPresenter extends BasePresenter {
    public ContentListener listener;

    public interface ContentListener {
    }

    public void saveHistory(HistoryBean bean) {
        DatabaseManager.getSession().getHistoryBeanDao().insert(bean);
    }
}
