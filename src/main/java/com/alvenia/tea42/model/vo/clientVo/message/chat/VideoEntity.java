/*
 * Plain holder of a video's file path, id, title, duration and size.
 */
package com.alvenia.tea42.model.vo.clientVo.message.chat;

public class VideoEntity {

	public String filePath;
	public int ID;
	public String title;
	public int duration;
	public int size;
}
