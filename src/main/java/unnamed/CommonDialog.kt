/*
 * Builds a themed dialog from a Builder. The constructor inflates a fixed layout, copies the
 * title, the message or custom view and the button settings into it, then measures the result at
 * the chosen width to cap its height. Builder only collects values and is read once, during
 * construction, so edits made to it after create() do not reach an existing dialog. Each bound
 * button calls its listener, if any, and then dismisses the dialog.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import base.stock.widget.dialog.CommonDialogButton
import com.quaroza.mydialogs.CommonDialogTitle

class CommonDialog
constructor(private val builder: CommonDialog.Builder) : Dialog(builder.getContext(), StyleIds.DialogTheme) {
    // Inflated during property initialization, before the init block, which needs it present to
    // look up the button and title views.
    private val rootView: ViewGroup = layoutInflater
            .inflate(LayoutIds.layout_common_dialog, null) as ViewGroup
    private val buttonView: CommonDialogButton
    private val titleView: CommonDialogTitle

    // A resource id of 0 yields 0 without any resource lookup.
    private fun dimensionOrZero(resId: Int): Int {
        return if (resId == 0) 0 else context.resources.getDimensionPixelSize(resId)
    }

    // buttonView and titleView must be assigned before bindContent, which writes the title text
    // and button labels into them.
    init {
        this.buttonView = rootView.findViewById<View>(ViewIds.dialog_common_button) as CommonDialogButton
        this.titleView = rootView.findViewById<View>(ViewIds.dialog_common_title) as CommonDialogTitle

        val width = dimensionOrZero(if (builder.isNormalWidth()) DimenIds.dialog_normal_width else DimenIds.dialog_large_width)
        val maxHeight = context.resources.getDimension(DimenIds.dialog_max_height).toInt()

        bindContent(rootView)
        rootView.setLayoutParams(ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT))

        // Measure the rootView to get height.
        rootView.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), 0)
        // A height spec of 0 means UNSPECIFIED, so the measured height is the content's natural
        // height. For example, with maxHeight 600 px a measured 900 px gets a fixed 600 px height,
        // while a measured 400 px stays WRAP_CONTENT.
        val contentLayoutParams: ViewGroup.LayoutParams
        if (rootView.getMeasuredHeight() > maxHeight) {
            contentLayoutParams = ViewGroup.LayoutParams(width, maxHeight)
        } else {
            contentLayoutParams = ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        setContentView(rootView, contentLayoutParams)
        // Taken from the builder, which defaults to true.
        setCancelable(builder.isCancelable())
    }

    // A non-empty message takes precedence over a custom view. When neither is set, the scroll
    // container's visibility is left as the layout declares it.
    private fun bindContent(rootView: ViewGroup) {
        this.titleView.setTitle(builder.getTitle())
        this.titleView.setSubTitle(builder.getSubTitle())
        val scrollView = rootView.findViewById<View>(ViewIds.dialog_common_content_scroll) as ScrollView
        if (!TextUtils.isEmpty(builder.getMessage())) {
            scrollView.visibility = View.VISIBLE
            val contentView = rootView.findViewById<View>(ViewIds.dialog_common_content) as TextView
            contentView.text = builder.getMessage()
            TextViewHelper.enableLinkClicks(contentView)
        } else if (builder.getCustomView() != null) {
            scrollView.visibility = View.VISIBLE
            // Clears any existing children of the scroll container so that only the custom view is
            // shown.
            scrollView.removeAllViews()
            val layoutParams = builder.getCustomView()?.layoutParams
            // The custom view's own layout params are kept, and a view without any fills the width
            // and wraps its height.
            val params = layoutParams ?: ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT)
            scrollView.addView(builder.getCustomView(), params)
        }

        // A button is bound only when its pair exists and its text is non-empty. The Builder
        // setters already substitute default labels for null or empty text.
        if (builder.getPositiveButton() != null && !TextUtils.isEmpty(builder.getPositiveButton()?.first)) {
            this.buttonView.setPositiveText(builder.getPositiveButton()?.first)
            bindButton(this.buttonView.getPositiveButton(), DialogInterface.BUTTON_POSITIVE,
                    builder.getPositiveButton()!!.second)
        }

        if (builder.getNegativeButton() != null && !TextUtils.isEmpty(builder.getNegativeButton()?.first)) {
            this.buttonView.setNegativeText(builder.getNegativeButton()!!.first)
            bindButton(this.buttonView.getNegativeButton(), DialogInterface.BUTTON_NEGATIVE,
                    builder.getNegativeButton()!!.second)
        }
    }

    // When a listener is present, it receives this dialog and the button constant before the
    // dialog is dismissed. Without a listener, the click still dismisses the dialog.
    private fun bindButton(view: TextView, which: Int, listener: DialogInterface.OnClickListener?) {
        if (listener != null) {
            view.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    listener.onClick(this@CommonDialog, which)
                    this@CommonDialog.dismiss()
                }
            })
        } else {
            view.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    this@CommonDialog.dismiss()
                }
            })
        }
    }

    // Collects dialog settings through fluent setters. The defaults are normal width, cancelable,
    // and no title, message, buttons or custom view.
    class Builder(private val context: Context) {
        private var title: CharSequence? = null
        private var subTitle: CharSequence? = null
        private var message: CharSequence? = null
        private var positiveButton: Pair<CharSequence, DialogInterface.OnClickListener?>? = null
        private var negativeButton: Pair<CharSequence, DialogInterface.OnClickListener?>? = null
        private var normalWidth = true
        private var customView: View? = null
        private var cancelable = true

        fun setTitle(title: CharSequence?): Builder {
            this.title = title
            return this
        }

        /**
         * Null or empty text is replaced with the dialog_cancel string resource, so the stored
         * pair never holds null text.
         */
        fun setNegativeButton(text: CharSequence?, listener: DialogInterface.OnClickListener?): Builder {
            var text = text
            if (TextUtils.isEmpty(text))
                text = context.getString(StringResources.dialog_cancel)
            this.negativeButton = text!! to listener
            return this
        }

        /**
         * Works like setNegativeButton, with the dialog_ok string as the fallback label.
         */
        fun setPositiveButton(text: CharSequence?, listener: DialogInterface.OnClickListener?): Builder {
            var text = text
            if (TextUtils.isEmpty(text))
                text = context.getString(StringResources.dialog_ok)
            this.positiveButton = text!! to listener
            return this
        }

        fun setMessage(message: CharSequence?): Builder {
            this.message = message
            return this
        }

        fun setCancelable(cancelable: Boolean): Builder {
            this.cancelable = cancelable
            return this
        }

        fun getSubTitle(): CharSequence? {
            return subTitle
        }

        /**
         * The new dialog reads this builder's state only inside its constructor.
         */
        fun create(): CommonDialog {
            return CommonDialog(this)
        }

        fun getMessage(): CharSequence? {
            return message
        }

        fun getContext(): Context {
            return context
        }

        fun getCustomView(): View? {
            return customView
        }

        fun getNegativeButton(): Pair<CharSequence, DialogInterface.OnClickListener?>? {
            return negativeButton
        }

        fun getPositiveButton(): Pair<CharSequence, DialogInterface.OnClickListener?>? {
            return positiveButton
        }

        fun getTitle(): CharSequence? {
            return title
        }

        fun isNormalWidth(): Boolean {
            return normalWidth
        }

        fun isCancelable(): Boolean {
            return cancelable
        }
    }
}
