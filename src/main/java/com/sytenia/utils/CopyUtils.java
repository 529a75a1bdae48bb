package com.sytenia.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * 剪切板工具类
 */
public class CopyUtils {

    /**
     * 复制内容到剪切板，并提示“复制成功”。
     */
    public static void copyContentToClipboard(String content, Context context) {
        setClip(content, context);
        ToastUtil.showShort(context, "复制成功");
    }

    /**
     * Same as copyContentToClipboard but silent. Called with "" to empty the clipboard, so the
     * clipboard check in App does not offer the same text again.
     */
    public static void copyContentToClipboardClear(String content, Context context) {
        setClip(content, context);
    }

    /**
     * 获取剪切板的文字。Never null: "" when the clipboard is empty or holds no text.
     */
    public static String getClipboardContent(Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            ClipData data = cm.getPrimaryClip();
            if (data != null && data.getItemCount() > 0) {
                CharSequence text = data.getItemAt(0).coerceToText(context);
                if (text != null) {
                    return text.toString();
                }
            }
        }
        return "";
    }

    private static void setClip(String content, Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText("Label", content));
        }
    }
}
