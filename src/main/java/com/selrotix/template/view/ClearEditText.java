/*
 * Text field that shows a clear icon in its right drawable slot while it has focus and holds text,
 * and empties itself when a touch is lifted over that icon. Construction takes the right drawable
 * set in the layout, or a default resource, and registers the view as its own focus and text
 * listener. Focus changes and text changes both go through setClearIconVisible, which swaps only
 * the right drawable. An optional OnTextWatchListener is told of every text change.
 */
package com.selrotix.template.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.selrotix.template.R;

/**
 * 带有 清空 和 监听
 */

public class ClearEditText extends AppCompatEditText implements
        View.OnFocusChangeListener, TextWatcher {

    /**
     * 删除按钮的引用
     */
    private Drawable mClearDrawable;

    /**
     * 控件是否有焦点
     */
    private boolean hasFoucs;
    /**
     * When false, setClearIconVisible ignores every call, so the right drawable keeps whatever it
     * had when showClearIcon(false) was called.
     */
    private boolean mShow = true;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    /**
     * Both shorter constructors forward here, so init runs once whichever constructor is used.
     */
    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // 获取EditText的DrawableRight,假如没有设置我们就使用默认的图片
        mClearDrawable = getCompoundDrawables()[2];
        if (mClearDrawable == null) {
            mClearDrawable = getResources().getDrawable(
                    R.mipmap.login_close);

        }
        setCompoundDrawablePadding(10);
        // setCompoundDrawables does not size drawables itself, so the bounds must be set here or
        // the icon would draw with empty bounds.
        mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(), mClearDrawable.getIntrinsicHeight());
        // 默认设置隐藏图标
        setClearIconVisible(false);
        // 设置焦点改变的监听
        setOnFocusChangeListener(this);
        // 设置输入框里面内容发生改变的监听
        addTextChangedListener(this);
    }


    /**
     * 因为我们不能直接给EditText设置点击事件，所以我们用记住我们按下的位置来模拟点击事件
     * 当我们按下的位置 在  EditText的宽度 - 图标到控件右边的间距 - 图标的宽度 和
     * EditText的宽度 - 图标到控件右边的间距之间我们就算点击了图标
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the finger lift is tested, so a press that starts elsewhere and ends on the icon
        // still clears.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (getCompoundDrawables()[2] != null) {

                int x = (int) event.getX();
                int y = (int) event.getY();

                // getTotalPaddingRight includes the drawable and its padding, so with width 400,
                // total right padding 60 and plain padding 10, x must fall between 340 and 390.
                boolean touchable = x > (getWidth()
                        - getTotalPaddingRight())
                        && (x < ((getWidth() - getPaddingRight())));

                // The icon is treated as vertically centred: with height 100 and icon height 40, y
                // must fall between 30 and 70.
                boolean touchable2 = y > (getHeight() - getCompoundDrawables()[2].getBounds().height()) / 2
                        && y < (getHeight() - getCompoundDrawables()[2].getBounds().height()) / 2 + getCompoundDrawables()[2].getBounds().height();

                if (touchable && touchable2) {
                    // Clearing triggers onTextChanged, which hides the icon while focused and
                    // notifies the listener.
                    setText("");
                }
            }
        }

        // The event still reaches the parent class, so focus and cursor handling go on as usual.
        return super.onTouchEvent(event);
    }

    public void showClearIcon(boolean b) {
        mShow = b;
    }


    /**
     * 当ClearEditText焦点发生变化的时候，判断里面字符串长度设置清除图标的显示与隐藏
     */
    public void onFocusChange(View v, boolean hasFocus) {
        // Saved so onTextChanged only shows the icon while the field has focus.
        this.hasFoucs = hasFocus;
        if (hasFocus) {
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
    }

    /**
     * 设置清除图标的显示与隐藏，调用setCompoundDrawables为EditText绘制上去
     *
     * @param visible
     */
    protected void setClearIconVisible(boolean visible) {
        if (mShow) {
            Drawable right = visible ? mClearDrawable : null;
            // The other three drawables are passed back unchanged, so only the right slot changes.
            setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
        }
    }

    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    OnTextWatchListener onTextWatchListener;

    public void setOnTextWatchListener(OnTextWatchListener onTextWatchListener) {
        this.onTextWatchListener = onTextWatchListener;
    }

    /**
     * 当输入框里面内容发生变化的时候回调的方法
     */
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (hasFoucs) {
            setClearIconVisible(s.length() > 0);
        }
        // Called after the icon update on every change, including the one caused by the clear
        // icon.
        if (null != onTextWatchListener)
            onTextWatchListener.textChange();
    }

    public void afterTextChanged(Editable s) {
    }

    public interface OnTextWatchListener {
        void textChange();
    }

}
