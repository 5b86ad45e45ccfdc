/*
 * Runs history end to end. Two ContentActivity launches save history rows. MainActivity's history
 * button leads to HistoryActivity, which lists both rows. In the clear dialog, Cancel keeps the
 * rows, and Delete removes them all, empties the adapter, shows the empty view and toasts.
 */
package com.ixmedex.scaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import app.support.DatabaseManager;

import com.ixmedex.scaner.activity.ContentActivity;
import com.ixmedex.scaner.activity.HistoryActivity;
import com.ixmedex.scaner.activity.MainActivity;
import com.ixmedex.scaner.bean.ResultBean;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {
    @Test
    public void resultsAreSavedListedAndClearedOnConfirm() {
        // Each pass builds a ResultBean holding one word and starts ContentActivity with is_photo
        // and a path; setup runs the lifecycle, and the row is expected to be saved by the end.
        for (String words : new String[]{"第一条", "第二条"}) {
            ResultBean.WordsResultBean word = new ResultBean.WordsResultBean();
            word.setWords(words);
            ResultBean content = new ResultBean();
            content.setWords_result(Collections.singletonList(word));
            Robolectric.buildActivity(ContentActivity.class, new Intent().putExtra("content", content)
                    .putExtra("is_photo", true).putExtra("path", "/" + words + ".jpg")).setup();
        }
        // loadAll returns the first saved word first, and the stored content is each word followed
        // by a newline.
        assertEquals("第一条\n", DatabaseManager.getSession().getHistoryBeanDao().loadAll().get(0).getContent());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.binding.historyButton.performClick();
        // Replays the intent MainActivity actually started, so HistoryActivity gets whatever
        // extras the button sets.
        HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals(2, activity.adapter.getItemCount());
        assertEquals(View.VISIBLE, activity.binding.historyList.getVisibility());

        activity.binding.clearButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The button ids come from the dialog's layout, found through the dialog itself.
        dialog.findViewById(R.id.btnCancel).performClick();
        assertFalse(dialog.isShowing());
        // Still 2, which shows Cancel only dismisses the dialog.
        assertEquals(2, DatabaseManager.getSession().getHistoryBeanDao().count());

        activity.binding.clearButton.performClick();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btnDelete).performClick();
        // Runs the main-thread work posted by the delete, so the adapter, empty view and toast are
        // current before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals(0, DatabaseManager.getSession().getHistoryBeanDao().count());
        assertEquals(0, activity.adapter.getItemCount());
        assertEquals(View.VISIBLE, activity.binding.emptyView.getVisibility());
        assertEquals("已删除成功", ShadowToast.getTextOfLatestToast());
    }
}
