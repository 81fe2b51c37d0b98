/*
 * Draws a one-month calendar as a custom View: a title band with the month text between two arrow
 * bitmaps, a weekday header, then one row per calendar week with a day number over a reserved
 * remark band. setMonth derives the grid shape (column of day 1, row count, day counts in the
 * first and last rows), which onMeasure turns into the view height and which both drawDayAndPre
 * and touchDay use to map between days and cells. Touches go through onTouchEvent to
 * touchFocusMove, which sends title taps to the arrow callbacks and grid taps to touchDay and
 * setSelectedDay. drawMonth must run before arrow taps can hit, because it records the arrow
 * positions. Days listed in des are drawn in red.
 */
package com.selrotix.template.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.selrotix.template.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CustomCalendar extends View {

    private String TAG = "CustomCalendar";

    /**
     * Columns start on Sunday, matching firstIndex, which setMonth takes from Calendar.DAY_OF_WEEK
     * minus one.
     */
    private String[] WEEK_STR = new String[]{"日", "一", "二", "三", "四", "五", "六"};

    /**
     * Parsed from the year-month pattern with no day, so it holds the first day of the month at
     * midnight in the default time zone.
     */
    private Date month;
    /**
     * Number of days in the shown month, from Calendar.getActualMaximum.
     */
    private int dayOfMonth;
    /**
     * Today's day of month, read from the system clock each time setMonth runs.
     */
    private int currentDay;
    private int lastSelectDay;          //记录上次选中的日期
    private int selectDay;              //记录选中的日期，没有选中为0，当前月份默认选中当前日期
    private boolean isCurrentMonth;     //是否为现实的月份
    private int firstIndex;             //第一天位置索引(0...6)
    private int firstLineNum;           //第一行天数(1...7)，若firstIndex==0,则firstLineNum==7
    private int lastLineNum;            //最后一行天数(1...7)
    private int lineNum;                //该月行数(4,5,6)
    //控件尺寸信息
    private int columnWidth;            //列宽
    private float titleHeight;          //月份行高度
    private float weekHeight;           //星期行高度
    private float dayHeight;            //日期行高度
    private float preHeight;            //备注行高度
    private float oneHeight;            //天数行高度(日期与备注共用高度)=日期字体高度+预留备注字体高度+日期与备注间距
    private Paint mPaint;
    private Paint bgPaint;

    private Context mcontext;
    /**
     * Highlight dates. An entry needs the month's two digits at positions 5-6 and a two-digit day
     * as its last two characters, as in a yyyy-MM-dd string. The year is not compared.
     */
    List<String> des;

    /**
     * The chained constructor runs with null attributes, so every styled value takes its default,
     * and initCompute has already set the month before des is assigned.
     */
    public CustomCalendar(Context context, List<String> des) {
        this(context, (AttributeSet) null);
        this.mcontext = context;
        this.des = des;
    }

    /**
     * Callbacks from touch handling. onDayClick gets the day number and a string of the month
     * text, that number and 日.
     */
    public interface onClickListener {
        void onDayClick(int pos, String date);  //pos为点中的日期

        void onRightRowClick();

        void onLeftRowClick();
    }

    /**
     * Does not redraw, so a new list shows on the next draw.
     */
    public void setDesbeans(List<String> desbeans) {
        this.des = desbeans;
    }

    //响应测试代码
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 8) {
                Log.e(TAG, "handleMessage: wode");
            }
        }
    };
    //自定义属性变量声明
    private int mBgMonth;               //标头显示区域背景色
    private int mBgWeek;                //星期显示区域背景色
    private int mBgDay;                 //日期与预留显示区域背景色

    private int mMonthRowL;             //左切换按钮
    private int mMonthRowR;             //右切换按钮
    private float mMonthRowSpac;         //按钮文字间距

    private int mTextColorMonth;         //标头显示颜色
    private float mTextSizeMonth;        //标头显示字体大小
    private float mMonthSpac;            //标头显示区域间距

    private int mTextColorWeek;          //星期显示颜色
    private float mTextSizeWeek;         //星期显示字体大小
    private int mTextColorDay;           //日期显示颜色
    private float mTextSizeDay;          //日期显示字体大小

    private int mSelectTextColor;        //选中字体颜色
    private int mCurrentBg;              //当日的背景色
    private float[] mCurrentBgDashPath;  //当日的背景所环绕的虚线路径效果
    private int mSelectBg;               //选中日期背景色
    private float mSelectRadius;         //选中日期背景半径
    private float mCurrentBgStrokeWidth;  //当日的背景当前日期背景描边宽度

    /**
     * Used both as padding above the day number and, through preTop, as the gap before the remark
     * band.
     */
    private float mLineSpac;             //行间距

    public CustomCalendar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomCalendar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read by styleable index, and each getter returns the default shown when
        // the attribute is unset. With null attrs, every value is a default. The array is recycled
        // only after the last read.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CustomCalendar, defStyleAttr, 0);
        mBgMonth = a.getColor(1, Color.TRANSPARENT);
        mBgWeek = a.getColor(2, Color.TRANSPARENT);
        mBgDay = a.getColor(0, Color.TRANSPARENT);
        mMonthRowL = a.getResourceId(7, R.mipmap.custom_calendar_row_left);
        mMonthRowR = a.getResourceId(8, R.mipmap.custom_calendar_row_right);
        mMonthRowSpac = a.getDimension(9, 20.0F);
        mTextColorMonth = a.getColor(15, Color.BLACK);
        mTextSizeMonth = a.getDimension(18, 100.0F);
        mMonthSpac = a.getDimension(10, 20.0F);
        mTextColorWeek = a.getColor(16, Color.BLACK);
        mTextSizeWeek = a.getDimension(19, 70.0F);
        mTextColorDay = a.getColor(14, Color.GRAY);
        mTextSizeDay = a.getDimension(17, 70.0F);
        mSelectTextColor = a.getColor(13, Color.YELLOW);
        mCurrentBg = a.getColor(3, Color.GRAY);
        try {
            // DashPathEffect takes float on/off lengths, so the int array resource is copied into
            // floats. If the lookup fails, the 2,3,2,3 pattern is used instead.
            int res = a.getResourceId(4, R.array.customCalendar_currentDay_bg_DashPath);
            int[] dashPaths = this.getResources().getIntArray(res);
            mCurrentBgDashPath = new float[dashPaths.length];
            for (int i = 0; i < dashPaths.length; i++) {
                mCurrentBgDashPath[i] = dashPaths[i];
            }
        } catch (Exception e) {
            e.printStackTrace();
            mCurrentBgDashPath = new float[]{2, 3, 2, 3};
        }
        mSelectBg = a.getColor(11, Color.YELLOW);
        mSelectRadius = a.getDimension(12, 20.0F);
        mCurrentBgStrokeWidth = a.getDimension(5, 5.0F);
        mLineSpac = a.getDimension(6, 5.0F);

        a.recycle();

        // Must follow the reads above, because the band heights are derived from the text sizes
        // and spacings.
        initCompute();
    }

    /***
     * 初始化运算
     */
    private void initCompute() {
        mPaint = new Paint();
        bgPaint = new Paint();
        mPaint.setAntiAlias(true);
        bgPaint.setAntiAlias(true);
        // 默认当前月份
        mPaint.setTextSize(mTextSizeMonth);
        // The month font height plus mMonthSpac above and below. With a font height of 100 and the
        // default spacing of 20, titleHeight is 140. The week band adds a fixed 20 instead.
        titleHeight = FontUtil.getFontHeight(mPaint) + mMonthSpac * 2;
        mPaint.setTextSize(mTextSizeWeek);
        weekHeight = FontUtil.getFontHeight(mPaint) + 20.0F;
        mPaint.setTextSize(mTextSizeDay);
        // The remark band reserves the same height as a day number, and oneHeight adds mLineSpac,
        // giving one grid row.
        dayHeight = FontUtil.getFontHeight(mPaint);
        preHeight = FontUtil.getFontHeight(mPaint);
        oneHeight = dayHeight + preHeight + mLineSpac;
        // 默认当前月
        setMonth(getMonthStr(new Date()));
    }

    /***
     * 更新月份，设置月份第一个字索引，初始化当月信息
     * @param str
     */
    private void setMonth(String str) {
        //Date
        month = str2Date(str);
        //初始化当前日期,若其为该月则选中当天
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // Today's year-month text is parsed back the same way as month, so both are first-of-month
        // midnights and comparing millis is exact.
        currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        // 判断是否为当前月，并赋初始选中日期
        if (str2Date(getMonthStr(new Date())).getTime() == month.getTime()) {
            isCurrentMonth = true;
            selectDay = currentDay;
        } else {
            isCurrentMonth = false;
            // Days start at 1, so 0 matches no cell and no selection circle is drawn.
            selectDay = 0;
        }
        Log.d(TAG, "设置月份：" + month + "   今天" + currentDay + "号, 是否为当前月：" + isCurrentMonth);
        // 初始化其他信息
        calendar.setTime(month);
        dayOfMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);      //最后一天
        firstIndex = calendar.get(Calendar.DAY_OF_WEEK) - 1;                //第一天星期的索引
        lineNum = 1;                                                        //需要显示的总行数
        // Example: a 31-day month starting on Wednesday has firstIndex 3, firstLineNum 4 and num
        // 27. The loop leaves lineNum 4 and num 6, so there are 5 rows and lastLineNum is 6. A
        // remainder of exactly 7 exits the loop and becomes a full last row.
        firstLineNum = 7 - firstIndex;                                      //第一行显示的天数
        lastLineNum = 0;                                                    //最后一行显示的天数
        int num = dayOfMonth - firstLineNum;                              //第一行除外剩余的天数
        while (num > 7) {
            lineNum++;
            num -= 7;
        }
        if (num > 0) {
            lineNum++;
            lastLineNum = num;
        }
        // Each draw method sets bgPaint's color before filling, so this value does not reach the
        // screen.
        bgPaint.setColor(Color.parseColor("#ff0000"));
        Log.i(TAG, getMonthStr(month) + "一共有" + dayOfMonth + "天,第一天的索引是：" + firstIndex + "   有" + lineNum + "行，第一行" + firstLineNum + "个，最后一行" + lastLineNum + "个");
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer division leaves up to six pixels unused on the right. The height depends on
        // lineNum, which is why month changes call requestLayout.
        columnWidth = MeasureSpec.getSize(widthMeasureSpec) / 7;                        //列宽
        float height = titleHeight + weekHeight + lineNum * oneHeight;         //高度
        //重新测量
        Log.v(TAG, "标题高度：" + titleHeight + " 星期高度：" + weekHeight + " 每行高度：" + oneHeight + " 行数：" + lineNum + "  \n控件高度：" + height);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), (int) height);
    }

    /**
     * The order sets the arrow hit areas in drawMonth before anything else. Each band paints its
     * own background first.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        //绘制月份区域
        drawMonth(canvas);
        //绘制周区域
        drawWeek(canvas);
        //绘制日期与预留区域
        drawDayAndPre(canvas);
    }

    /**
     * Arrow hit areas in pixels, written by drawMonth and read by touchFocusMove. They stay 0
     * until the first draw.
     */
    private int rowLStart;
    private int rowRStart;
    private int rowWidth;

    /**
     * 绘制标题区域
     *
     * @param canvas
     */
    private void drawMonth(Canvas canvas) {
        //绘制背景
        bgPaint.setColor(mBgMonth);
        canvas.drawRect(new RectF(0, 0, getWidth(), titleHeight), bgPaint);
        //绘制标题
        mPaint.setTextSize(mTextSizeMonth);
        mPaint.setColor(mTextColorMonth);
        float mainWidth = FontUtil.getFontlength(mPaint, getMonthStr(month));
        float startX = (getWidth() - mainWidth) / 2f;
        canvas.drawText(getMonthStr(month), startX, mMonthSpac + FontUtil.getFontLeading(mPaint), mPaint);

        // Example: startX 300, spacing 20, arrow width 40 give rowLStart 220, the arrow drawn at
        // 240-280, and a hit box of 220-300. Both arrows are centered vertically using the left
        // bitmap's height.
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), mMonthRowL);
        int rowH = bmp.getHeight();
        rowLStart = (int) (startX - mMonthRowSpac * 2 - bmp.getWidth());
        rowWidth = bmp.getWidth();
        canvas.drawBitmap(bmp, rowLStart + mMonthRowSpac, (titleHeight - rowH) / 2, new Paint());
        bmp = BitmapFactory.decodeResource(getResources(), mMonthRowR);
        // The right box starts where the title ends, with the arrow inset by one spacing. Its
        // width also uses the left bitmap's width.
        rowRStart = (int) (startX + mainWidth);
        canvas.drawBitmap(bmp, rowRStart + mMonthRowSpac, (titleHeight - rowH) / 2, new Paint());
    }

    /**
     * 绘制星期区域
     *
     * @param canvas
     */
    private void drawWeek(Canvas canvas) {
        //绘制背景
        bgPaint.setColor(mBgWeek);
        canvas.drawRect(new RectF(0, titleHeight, getWidth(), titleHeight + weekHeight), bgPaint);
        //绘制星期显示文字
        mPaint.setTextSize(mTextSizeWeek);
        mPaint.setColor(mTextColorWeek);
        for (int i = 0; i < WEEK_STR.length; i++) {
            int strWidth = (int) FontUtil.getFontlength(mPaint, WEEK_STR[i]);
            // Centers each label in its column by splitting the leftover column width in two.
            int x = i * columnWidth + (columnWidth - strWidth) / 2;
            canvas.drawText(WEEK_STR[i], x, titleHeight + FontUtil.getFontLeading(mPaint), mPaint);
        }
    }

    /**
     * 绘制日期区域
     *
     * @param canvas
     */
    private void drawDayAndPre(Canvas canvas) {
        // The first row starts at column firstIndex with day 1. Row i starts after firstLineNum +
        // 7*(i-1) days. With firstLineNum 4, row 2 shows days 12-18. Only the last row is cut to
        // lastLineNum.
        float top = titleHeight + weekHeight;
        for (int i = 0; i < lineNum; i++) {
            if (i == 0) {       //第一行
                drawDayAndPre(canvas, top, firstLineNum, 0, firstIndex);

            } else if (i == lineNum - 1) {  //最后一行
                top += oneHeight;
                drawDayAndPre(canvas, top, lastLineNum, firstLineNum + 7 * (i - 1), 0);
            } else {                     //剩余中间行
                top += oneHeight;
                drawDayAndPre(canvas, top, 7, firstLineNum + 7 * (i - 1), 0);
            }
        }
    }

    /***
     * 绘制具体行的一个日期与预留数据
     * @param canvas
     * @param top
     * @param count         需要画的日期数量
     * @param dayIndex      所要打印的起始日期的索引（0...）
     * @param columnIndex   开始绘制的列索引(0...6)
     */
    private void drawDayAndPre(Canvas canvas, float top, int count, int dayIndex, int columnIndex) {
        // Top of the remark band. Both bands of the row are filled across the full width before
        // the numbers are drawn.
        float preTop = top + mLineSpac + dayHeight;
        //绘制背景
        bgPaint.setColor(mBgDay);
        canvas.drawRect(new RectF(0, top, getWidth(), preTop), bgPaint);
        canvas.drawRect(new RectF(0, preTop, getWidth(), preTop + preHeight), bgPaint);
        mPaint.setTextSize(mTextSizeDay);
        float fontLeading = FontUtil.getFontLeading(mPaint);
        for (int i = 0; i < count; i++) {
            // Left edge of the cell. The day number is 1-based: dayIndex counts the days before
            // this row.
            int x = i * columnWidth + (columnIndex * columnWidth);
            int day = i + dayIndex + 1;
            mPaint.setTextSize(mTextSizeDay);
            //绘制当前日期背景
            if (isCurrentMonth && currentDay == day) {
                // Today's ring has radius mSelectRadius minus the stroke width, so its stroke
                // stays inside the selection circle, which covers it fully when today is also
                // selected.
                mPaint.setColor(mTextColorDay);
                bgPaint.setColor(mCurrentBg);
                bgPaint.setStyle(Paint.Style.STROKE);
                DashPathEffect effects = new DashPathEffect(mCurrentBgDashPath, 1);
                bgPaint.setPathEffect(effects);
                bgPaint.setStrokeWidth(mCurrentBgStrokeWidth);
                canvas.drawCircle(columnWidth / 2 + x, mLineSpac + top + dayHeight / 2, mSelectRadius - mCurrentBgStrokeWidth, bgPaint);
            }
            // Clears the dash and stroke after every cell so the next fills, and the next row's
            // backgrounds, are solid.
            bgPaint.setPathEffect(null);
            bgPaint.setStrokeWidth(0);
            bgPaint.setStyle(Paint.Style.FILL);
            //绘制选中日期背景
            if (selectDay == day) {
                // Runs after today's ring, so the selection fill is drawn over it.
                mPaint.setColor(mSelectTextColor);
                bgPaint.setColor(mSelectBg);
                canvas.drawCircle(columnWidth / 2 + x, mLineSpac + top + dayHeight / 2, mSelectRadius, bgPaint);
            } else {
                mPaint.setColor(mTextColorDay);
            }
            //显示备注
            String date = getMonthStr(month) + day;
            Log.e(TAG, "initCompute: " + des);
            if (des != null) {
                // Characters 5-6 of the month text are its two month digits. A matching entry
                // whose last two characters equal this day turns the number red, overriding the
                // selected text color.
                String substring = date.substring(5, 7);

                for (int j = 0; j < des.size(); j++) {
                    if (substring.equals(des.get(j).substring(5, 7))) {
                        String substring2 = des.get(j).substring(des.get(j).length() - 2, des.get(j).length());
                        if (day == Integer.parseInt(substring2)) {
                            mPaint.setColor(Color.parseColor("#FF0000"));
                        }
                    }

                }

            }
            //绘制日期
            int strWidth = (int) FontUtil.getFontlength(mPaint, "" + day);
            // Centers the number in its cell. The remark band gets only its background.
            x = x + (columnWidth - strWidth) / 2;

            canvas.drawText(day + "", x, mLineSpac + top + fontLeading, mPaint);
        }

    }

    //将时间转为字符串
    private String getMonthStr(Date date) {
        // The same pattern as str2Date, so month strings survive a round trip. It uses the default
        // locale and time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月");
        return format.format(date);
    }

    //将字符串转为时间
    private Date str2Date(String str) {
        // With no day in the pattern, a parse gives the first of the month at midnight. On failure
        // it prints the stack trace and returns null.
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月");
            return format.parse(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    //响应事件
    private PointF focusPoint = new PointF();

    /**
     * Returns true so the view receives the whole gesture. Down and move pass isEnd false. Up,
     * cancel and outside pass true.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction() & MotionEvent.ACTION_MASK;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                focusPoint.set(event.getX(), event.getY());
                touchFocusMove(focusPoint, false);
                break;
            case MotionEvent.ACTION_MOVE:
                focusPoint.set(event.getX(), event.getY());
                touchFocusMove(focusPoint, false);
                break;
            case MotionEvent.ACTION_OUTSIDE:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                focusPoint.set(event.getX(), event.getY());
                touchFocusMove(focusPoint, true);
                break;
        }
        return true;
    }

    /**
     * setSelectedDay sets this to the inverse of its isEnd, so it is true only right after a
     * mid-gesture call. This lets a release fire onDayClick only when a down or move on the grid
     * came before it.
     */
    private boolean responseWhenEnd = false;                    //事件是否结束(例如抬手、移开，移动时为不响应)

    /**
     * 点击或移动发生时的作用区域
     *
     * @param point 当前点坐标
     * @param isEnd 事件是否结束
     */
    public void touchFocusMove(PointF point, boolean isEnd) {
        Log.e(TAG, "点击坐标：(" + point.x + " ，" + point.y + "),事件是否结束：" + isEnd);
        // Bands split by y: the title up to titleHeight, the weekdays up to titleHeight +
        // weekHeight, and the day grid below. Arrow callbacks fire only on release and only when a
        // listener is set.
        if (point.y <= titleHeight) {
            // 点到标题区域
            if (isEnd && listener != null) {
                // 抬起时响应

                if (point.x >= rowLStart && point.x < (rowLStart + mMonthRowSpac * 2 + rowWidth)) {
                    Log.w(TAG, "点击左箭头");
                    listener.onLeftRowClick();
                } else if (point.x > rowRStart && point.x < (rowRStart + mMonthRowSpac * 2 + rowWidth)) {
                    Log.w(TAG, "点击右箭头");

                    listener.onRightRowClick();
                } else if (point.x > rowLStart && point.x < rowRStart) {
                    //标题
                }
            }
        } else if (point.y <= titleHeight + weekHeight) {
            // 点到星期区域
            if (isEnd && listener != null) {
                // 抬起时响应
                int index = (int) point.x / columnWidth;
                float ofset = (point.x) / columnWidth - index;
                Log.e(TAG, "列宽：" + columnWidth + "  x坐标余数：" + point.x / columnWidth);
                if (ofset > 0) {        //向右取整
                    index += 1;
                }

            }

        } else {
            // 点到日期或预留区域
            touchDay(point, isEnd);

        }
    }

    /***
     * 点击到日期区域
     * @param point
     * @param isEnd
     */
    private void touchDay(PointF point, boolean isEnd) {

        boolean isAccess = false;                           //是否点到有效日期位置
        // Starts at the bottom edge of row 1 and takes the first row whose bottom edge is at or
        // below the touch. A touch below every row leaves isAccess false.
        float top = titleHeight + weekHeight + oneHeight;
        int topIndex = 1;
        for (int i = 1; i <= lineNum; i++) {
            if (top >= point.y) {
                isAccess = true;
                topIndex = i;
                break;
            }
            top += oneHeight;
        }
        if (isAccess) {
            // A 1-based column, rounded up. With columnWidth 100, x 250 gives 2 and then 3. A
            // touch exactly on a boundary, x 200, stays in column 2. The result is clamped to 1-7.
            int index = (int) point.x / columnWidth;
            float ofset = (point.x) / columnWidth - index;
            if (ofset > 0) {        //向右取整
                index += 1;
            }
            if (index <= 0) index = 1;
            if (index > 7) index = 7;
            //响应日期选择
            if (topIndex == 1) {                        //第一行
                // Columns up to firstIndex are blank. Otherwise the day is index - firstIndex:
                // with firstIndex 3, column 5 is day 2.
                if (index <= firstIndex) {
                    Log.e(TAG, "点到开始空位了");
                    // Blank taps re-apply the current day as an ended event. This clears
                    // responseWhenEnd, so the release in the same gesture fires nothing.
                    setSelectedDay(selectDay, true);
                } else {
                    setSelectedDay(index - firstIndex, isEnd);
                }
            } else if (topIndex == lineNum) {           //最后一行
                if (index > lastLineNum) {
                    Log.e(TAG, "点到结尾空位了");
                    setSelectedDay(selectDay, true);
                } else {
                    // Counts the first row's days, then the full rows before this one, then the
                    // column. With firstLineNum 4, row 3, column 2 gives 4 + 7 + 2 = 13, matching
                    // the drawn grid.
                    setSelectedDay(firstLineNum + (topIndex - 2) * 7 + index, isEnd);
                }
            } else {                                    //其他行
                setSelectedDay(firstLineNum + (topIndex - 2) * 7 + index, isEnd);
            }
        } else {
            setSelectedDay(selectDay, true);
        }
    }

    /**
     * 设置选中日期
     *
     * @param selectDay 选中日期
     * @param isEnd     事件是否结束
     */
    private void setSelectedDay(int selectDay, boolean isEnd) {
        Log.w(TAG, "选中：" + selectDay + "  事件是否结束" + isEnd);
        // Stores the day and redraws on every call, including moves, so the selection follows the
        // finger. onDayClick needs a release, a prior mid-gesture call and a day different from
        // lastSelectDay.
        this.selectDay = selectDay;
        invalidate();
        if (listener != null) {
            if (isEnd && responseWhenEnd) {
                //激活选择事件
                if (lastSelectDay != this.selectDay) {
                    listener.onDayClick(this.selectDay, getMonthStr(month) + this.selectDay + "日");
                }
            }
        }
        // Updated only after the check, so the check sees the state left by the previous call.
        responseWhenEnd = !isEnd;
    }

    /**
     * s must use the same year-month pattern that str2Date parses. As with monthChange, the
     * selection resets to today or to none.
     */
    public void setRenwu(String s) {
        setMonth(s);
        // The row count may change with the month, and the height with it.
        requestLayout();
        invalidate();
    }

    /**
     * 月份变化，offset负值为前月，正值为后月
     *
     * @param offset 偏移
     */
    public void monthChange(int offset) {
        // Calendar.add carries across years: an offset of -1 from January gives December of the
        // previous year.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(month);
        calendar.add(Calendar.MONTH, offset);
        setMonth(getMonthStr(calendar.getTime()));
        requestLayout();
        invalidate();
    }


    /**
     * An overload taking this class's own interface. View's
     * setOnClickListener(View.OnClickListener) stays separate, and every callback site checks for
     * null.
     */
    public void setOnClickListener(onClickListener listener) {
        this.listener = listener;
    }

    public onClickListener listener;
}
