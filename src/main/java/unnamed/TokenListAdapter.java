/*
 * Binds stored tokens to list rows and works out each row's one-time code and countdown ring from
 * the shared generator at bind time. The adapter keeps its own copy of the list, which
 * updateTokens replaces whole.
 */
package unnamed;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.quaroza.security.R;
import com.quaroza.security.data.TokenItem;
import com.quaroza.security.ui.RingProgressBar;

import net.tushar.util.otp.OtpGenerator;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of stored tokens: the alias (or the account when no alias is set), the current one-time
 * code, and a ring with the seconds left before the code changes. Binding reads the generator's
 * clock, so rebinding a row refreshes it.
 */
public class TokenListAdapter extends RecyclerView.Adapter<TokenListAdapter.TokenViewHolder> {
    /** From this many seconds left down, the ring turns red. */
    public static final int WARN_SECONDS = 5;

    private final OtpGenerator otpGenerator;
    /**
     * An owned copy: later changes to the caller's list do not reach the adapter until
     * updateTokens is called.
     */
    private final List<TokenItem> tokens = new ArrayList<>();

    public TokenListAdapter(OtpGenerator otpGenerator, List<TokenItem> tokens) {
        this.otpGenerator = otpGenerator;
        if (tokens != null) this.tokens.addAll(tokens);
    }

    public void updateTokens(List<TokenItem> newTokens) {
        tokens.clear();
        if (newTokens != null) tokens.addAll(newTokens);
        // Every row is bound again, which also works out each code and ring afresh.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return tokens.size();
    }

    @Override
    public TokenViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_token, parent, false);
        return new TokenViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TokenViewHolder holder, int position) {
        TokenItem item = tokens.get(position);
        // A null or empty alias falls back to the phone number.
        holder.name.setText(TextUtils.isEmpty(item.alias) ? item.phoneNumber : item.alias);
        String code;
        try {
            // When the generator rejects a key with a runtime exception, the row shows the dash
            // placeholder and the bind still completes.
            code = otpGenerator.computePin(item.secretKey);
        } catch (RuntimeException e) {
            code = "------";
        }
        holder.code.setText(code);
        int remaining = otpGenerator.getSecondsRemaining();
        // The fraction of the time step that is left: with a step of 30 seconds and 12 seconds
        // left, the ring is 0.4 full.
        holder.progress.setProgress(remaining / (float) OtpGenerator.TIME_STEP_SECONDS);
        holder.progress.setForegroundColor(ContextCompat.getColor(holder.itemView.getContext(),
                remaining <= WARN_SECONDS ? R.color.security_red : R.color.security_base));
        holder.progress.setText(String.valueOf(remaining));
    }

    public static class TokenViewHolder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView code;
        public final RingProgressBar progress;

        public TokenViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.token_name);
            code = itemView.findViewById(R.id.token_code);
            progress = itemView.findViewById(R.id.token_progress);
        }
    }
}
