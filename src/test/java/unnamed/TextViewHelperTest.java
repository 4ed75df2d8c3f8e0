/*
 * Checks TextViewHelper.makeClickable under Robolectric. The second call is made on the result of
 * the first, and the test expects two ClickableSpans. Clicking each span must pass the listener
 * exactly the substring that span covers. A link text that does not occur in the text must return
 * the very same input object.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.quaroza.security.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TextViewHelperTest {

    @Test
    public void chainedLinksEachGetASpanThatReportsItsOwnText() {
        List<String> clicked = new ArrayList<>();
        CharSequence text = TextViewHelper.makeClickable("Read the Terms and the Privacy note.", "Terms",
                R.color.link_text_color_selector, false, (view, link) -> clicked.add(link));
        // The second call gets the Spanned from the first call, so the length check below only
        // passes if the Terms span survives this second wrap.
        text = TextViewHelper.makeClickable(text, "Privacy note", 0, true, (view, link) -> clicked.add(link));

        Spanned spanned = (Spanned) text;
        ClickableSpan[] spans = spanned.getSpans(0, spanned.length(), ClickableSpan.class);
        assertEquals(2, spans.length);
        // A real TextView from Robolectric's application gives onClick a view to receive.
        TextView view = new TextView(RuntimeEnvironment.getApplication());
        for (ClickableSpan span : spans) {
            String covered = spanned.subSequence(spanned.getSpanStart(span), spanned.getSpanEnd(span)).toString();
            span.onClick(view);
            // Only the latest entry is compared, so each click must add its own covered text; the
            // size check below makes sure no click added more than one entry.
            assertEquals(covered, clicked.get(clicked.size() - 1));
        }
        assertEquals(2, clicked.size());
    }

    @Test
    public void aLinkNotInTheTextLeavesItUnchanged() {
        String plain = "No link here";
        // assertSame needs the identical object, so an equal copy of the text would fail.
        assertSame(plain, TextViewHelper.makeClickable(plain, "Terms", 0, false, (view, link) -> { }));
    }
}
