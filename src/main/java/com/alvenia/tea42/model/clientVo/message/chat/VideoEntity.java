package com.alvenia.tea42.model.clientVo.message.chat;

/**
 * Plain field holder. Every field starts at zero or null until assigned.
 */
public class VideoEntity {
    public int ID;// the id of the video
    public String title; // the video's title
    public int size; // the video's size
    public String filePath; // the video's path of file
    public int duration; // the video's length
}
