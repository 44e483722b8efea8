/*
 * Callbacks for channel reordering, moves between my and other channels, and completion.
 */
package com.cydalio.khmerdaily.ui.adapter;

public interface OnChannelListener {

    void onItemMove(int starPos, int endPos);

    void onMoveToMyChannel(int starPos, int endPos);

    void onMoveToOtherChannel(int starPos, int endPos);

    void onFinish(String str);
}
