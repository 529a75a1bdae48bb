/*
 * Stand-in for JPush (Jiguang's push service), which cannot be had here: the answer to an alias
 * or tag call.
 */
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int responseCode, String alias, Set<String> tags);
}
