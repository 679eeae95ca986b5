/*
 * Builds styled Android text and cleans up strings. setRedNumber and setNumber find the first
 * number in a string with a regex, locate its range with getPos, and cover only that range with a
 * colour span plus a relative-size span. Most other helpers each create one span object that the
 * caller must attach with setSpan. The last group strips trailing or all spaces (ASCII and
 * full-width) and newlines, and returns an empty string for null or empty input.
 */
package com.snail.card.util;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;
import android.text.style.UnderlineSpan;

import androidx.core.content.ContextCompat;

import com.snail.card.App;
import com.snail.card.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 富文本工具类
 * 变色、字体大小等；
 * 粗斜体、删除下划线、上下标、图片
 */

public class StringHelper {

    /**
     * 把字符串里面的数字 标成color_eb655f色并放大1.5,输出SpannableString
     *
     * @return SpannableString
     */
    public static SpannableString setRedNumber(String string) {
        // Precondition: the string must contain a digit, because getNumber throws otherwise.
        // Example: "Total 12.5 kg" gives number "12.5" and pos {6, 10}, so only those four
        // characters take the color_eb655f colour and grow to 1.5 times.
        String number = getNumber(string);
        int[] pos = getPos(string, number);
        SpannableString spannableString = new SpannableString(string);
        // SPAN_EXCLUSIVE_EXCLUSIVE stops text inserted later right before or after the number from
        // picking up its colour or size.
        spannableString.setSpan(setColor(App.getApplication(), R.color.color_eb655f), pos[0], pos[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(setRelativeSize(1.5f), pos[0], pos[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * 把字符串里面的数字变色 并放大1.3
     *
     * @param string 需要改变的字符串
     * @param color  颜色id
     * @return SpannableString
     */
    public static SpannableString setNumber(String string, int color) {
        // Same steps as setRedNumber, but the colour is a caller-supplied resource id and the size
        // factor is 1.3.
        String number = getNumber(string);
        int[] pos = getPos(string, number);
        SpannableString spannableString = new SpannableString(string);
        spannableString.setSpan(setColor(App.getApplication(), color), pos[0], pos[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(setRelativeSize(1.3f), pos[0], pos[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * 用正则表达式提取字符串中的数字
     *
     * @param str 字符串
     * @return 数字
     */
    public static String getNumber(String str) {
        // Matches digits with at most one fractional part, and only the first match is used:
        // "v2.10.3" yields "2.10". The find() result is ignored, so with no digit in str, group()
        // throws IllegalStateException.
        Matcher matcher = Pattern.compile("(\\d+(\\.\\d+)?)").matcher(str);
        matcher.find();
        return matcher.group();
    }

    /**
     * 获取字串所在的位置范围
     *
     * @param strings 字符串
     * @return int[] 长度为2，0开始，1结束
     */
    public static int[] getPos(String... strings) {
        String string = strings[0];
        String substring = strings[1];
        // indexOf takes the first occurrence. If substring is absent the result is {-1, length -
        // 1}, and setSpan throws on the negative start. At least two arguments are required, and
        // any beyond the second are ignored.
        int startPos = string.indexOf(substring);
        int endPos = startPos + substring.length();
        return new int[]{startPos, endPos};
    }

    /**
     * 变色
     *
     * @param context 上下文
     * @param color   颜色(id)
     */
    public static ForegroundColorSpan setColor(Context context, int color) {
        // ContextCompat resolves color as a resource id, so pass an R.color id, not an ARGB int.
        return new ForegroundColorSpan(ContextCompat.getColor(context, color));
    }


    /**
     * 设置文本显示的大小，相对于父文本
     */
    public static RelativeSizeSpan setRelativeSize(float size) {
        return new RelativeSizeSpan(size);
    }

    /**
     * 设置文本显示的大小，绝对大小
     */
    public static AbsoluteSizeSpan setAbsoluteSize(int size) {
        // The true flag makes size count in dip instead of raw pixels.
        return new AbsoluteSizeSpan(size, true);
    }


    /**
     * 设置类似荧光笔划过的背景
     */
    public static BackgroundColorSpan setBgColor(Context context, int color) {
        return new BackgroundColorSpan(ContextCompat.getColor(context, color));
    }


    /**
     * 下划线
     */
    public static UnderlineSpan setUnderline() {
        return new UnderlineSpan();
    }


    /**
     * 删除线
     */
    public static StrikethroughSpan setStrikethrough() {
        return new StrikethroughSpan();
    }


    /**
     * 设置字体样式正常, 粗体, 斜体, 粗斜体
     */
    public static StyleSpan setStyle(int style) {
        return new StyleSpan(style);
    }


    /**
     * 设置上标
     */
    public static SuperscriptSpan setSuperscript() {
        return new SuperscriptSpan();
    }


    /**
     * 设置下标
     */
    public static SubscriptSpan setSubscript() {
        return new SubscriptSpan();
    }


    /**
     * 在字符串中插图片
     */
    public static ImageSpan setImage(Context context, int drawable) {
        return new ImageSpan(context, drawable);
    }


    /**
     * 去除尾部的全角空格与空格
     */
    public static String trimEnd(String str) {
        if (TextUtils.isEmpty(str)) return "";
        // Each recursive call removes one trailing ASCII or full-width space. "ab" followed by
        // space, full-width space, space takes three removals to become "ab", and an all-space
        // string ends as "".
        if (str.endsWith("　") || str.endsWith(" "))
            str = trimEnd(str.substring(0, str.length() - 1));
        return str;
    }


    /**
     * 去除所有的全角空格与空格
     */
    public static String delAllSpace(String str) {
        if (TextUtils.isEmpty(str)) return "";
        // replaceAll reads its first argument as a regex, but both space characters are literal
        // there, so every occurrence goes. The contains checks only skip needless work.
        if (str.contains("　"))
            str=str.replaceAll("　", "");
        if (str.contains(" "))
            str=str.replaceAll(" ", "");
        return str;
    }


    /**
     * 去除所有的换行符
     */
    public static String delAllEnter(String str) {
        if (TextUtils.isEmpty(str)) return "";
        // Only \n is removed, so text with \r\n keeps its carriage returns.
        if (str.contains("\n"))
            str=str.replaceAll("\n", "");
        return str;
    }

    /**
     * 判断字符串里面全是换行符
     *
     * @param str 字符串
     */
    public static boolean allIsEnter(String str){
        // Returns true for null, empty or newline-only input, because delAllEnter maps all three
        // to an empty string. "\r\n" gives false.
        return TextUtils.isEmpty(delAllEnter(str));
    }




}
