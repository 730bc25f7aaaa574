/*
 * Small stand-in for RongCloud IMKit (io.rong.imkit.emoticon.IEmojiItemClickListener), written for
 * this project.
 */
package io.rong.imkit.emoticon;

public interface IEmojiItemClickListener {

    /** An emoji cell was tapped; emoji is its text. */
    void onEmojiClick(String emoji);

    /** The delete cell was tapped. */
    void onDeleteClick();
}
