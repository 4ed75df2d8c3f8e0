/*
 * A vertical LinearLayout inflates a layout holding a title and a subtitle TextView, then fills
 * both from the CommonDialogTitle styleable attributes. The init block must look up both views
 * before it calls setTitle and setSubTitle, because those setters write to the views. Each setter
 * shows its view for non-empty text and hides it for null or empty text. The raw TextViews are
 * also returned for callers that need more than the text.
 */
package com.quaroza.mydialogs

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

class CommonDialogTitle @JvmOverloads constructor(
        context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val title: TextView
    private val subTitle: TextView

    init {
        orientation=LinearLayout.VERTICAL
        // The context is forced non-null here, so a null context throws. 5 dp is truncated to
        // whole pixels: at density 2.625 it is 13.125 px, which becomes 13.
        dividerPadding = dpToPx(context!!, 5f)
        View.inflate(context, R.layout.layout_common_dialog_title, this)

        title = findViewById<View>(R.id.title) as TextView
        subTitle = findViewById<View>(R.id.sub_title) as TextView

        // Missing attributes come back as null strings, so an unset title or subtitle starts
        // hidden.
        val a = context.obtainStyledAttributes(attrs, R.styleable.CommonDialogTitle, defStyleAttr, 0)
        var titleStr = a.getString(R.styleable.CommonDialogTitle_Title)
        var subTitleStr = a.getString(R.styleable.CommonDialogTitle_SubTitle)

        setTitle(titleStr)
        setSubTitle(subTitleStr)
        // The TypedArray is recycled only after both strings are read, and it must not be used
        // after this.
        a.recycle()

    }

    fun dpToPx(context: Context, dp: Float): Int {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,dp,context.resources.displayMetrics).toInt()
    }

    fun setTitle(s: CharSequence?) {
        if(!s.isNullOrEmpty()){
            title.visibility= View.VISIBLE
            title.text = s
        }else{
            // GONE takes the view out of the layout so it leaves no gap, but the old text stays in
            // the TextView.
            title.visibility= View.GONE
        }
    }

    fun setSubTitle(s: CharSequence?) {
        if(!s.isNullOrEmpty()){
            subTitle.visibility= View.VISIBLE
            subTitle.text = s
        }else{
            subTitle.visibility= View.GONE
        }
    }

    fun getTitleText(): TextView = title
    fun getSubTitleText(): TextView = subTitle
}
