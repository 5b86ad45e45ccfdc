/*
 * Shows a centered, fixed-size dialog asking whether to delete all history records. The
 * constructor inflates the layout and binds its three views. onCreate then sets the content, the
 * title and the click handlers: the delete button goes to DeleteClickListener and the cancel
 * button to DismissClickListener. A caller sets the OnSelectListener before delete is clicked,
 * because DeleteClickListener reads it only at click time.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixmedex.scaner.R;
import com.ixmedex.scaner.databinding.DialogHistoryBinding;

public class HistoryDeleteDialog extends Dialog {
    public DialogHistoryBinding binding;
    public Context context;
    public OnSelectListener listener;

    /**
     * Declares no methods; DeleteClickListener casts it to the activity's ConfirmListener to reach
     * that listener's activity and dialog.
     */
    public interface OnSelectListener {
    }

    public HistoryDeleteDialog(@NonNull Context context) {
        super(context, R.style.dialog_Full);
        View inflate = this.getLayoutInflater().inflate(R.layout.dialog_history, null, false);
        // missingId follows each lookup so the exception names the first view not found. For
        // example, if btnCancel and btnDelete exist but the title does not, the message names
        // dialog_history_title.
        int missingId = R.id.btnCancel;
        TextView textView = inflate.findViewById(R.id.btnCancel);
        if (textView != null) {
            missingId = R.id.btnDelete;
            TextView btnDelete = inflate.findViewById(R.id.btnDelete);
            if (btnDelete != null) {
                missingId = R.id.dialog_history_title;
                TextView textTitle = inflate.findViewById(R.id.dialog_history_title);
                if (textTitle != null) {
                    this.binding = new DialogHistoryBinding((LinearLayout) inflate, textView, btnDelete, textTitle);
                    this.context = context;
                    return;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(this.binding.rootView);
        this.binding.dialogHistoryTitle.setText("确定删除所有记录？");
        this.binding.btnDelete.setOnClickListener(new DeleteClickListener(this));
        this.binding.btnCancel.setOnClickListener(new DismissClickListener(this));
        getWindow().setGravity(Gravity.CENTER);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // 274 by 134 dp are converted to pixels for this screen and truncated; at a density of 2.0
        // that gives 548 by 268 px.
        attributes.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 274.0f, this.context.getResources().getDisplayMetrics());
        attributes.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 134.0f, this.context.getResources().getDisplayMetrics());
        getWindow().setAttributes(attributes);
        // Tapping outside the window closes the dialog, as the cancel button does.
        setCanceledOnTouchOutside(true);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.listener = onSelectListener;
    }
}
