/*
 * Keeps the background tasks passed to addTask, skipping nulls. When the fragment's view is
 * destroyed it cancels them all and empties the list. showProgress and hideProgress toggle
 * progressView only when a subclass has set it.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

/**
 * Fragment that owns its background tasks (cancelled when its view goes) and an optional
 * progress view set by the subclass.
 */
public class BaseFragment extends Fragment {

    public View progressView;
    public final ArrayList<AsyncTask> pendingTasks = new ArrayList<>();

    public void addTask(AsyncTask task) {
        if (task != null) {
            pendingTasks.add(task);
        }
    }

    public void showProgress() {
        if (progressView != null) {
            progressView.setVisibility(View.VISIBLE);
        }
    }

    public void hideProgress() {
        if (progressView != null) {
            progressView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        // cancel(true) also interrupts the thread of a task that is running. Tasks that have
        // already finished are not changed.
        for (AsyncTask task : pendingTasks) {
            task.cancel(true);
        }
        pendingTasks.clear();
        // The tasks are cancelled before the superclass tears down the view.
        super.onDestroyView();
    }
}
