/*
 * Content for a WeChat share: a title, text, a link and an ImageVo.
 */
package com.alvenia.domain.vo.serverVo.v_1_5;

import com.alvenia.domain.vo.serverVo.ImageVo;
import java.io.Serializable;

/**
 * 分享到微信的内容
 */
public class WXVo implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Title and content are stored as given, with no length check.
     */
    private String title;

    private String content;

    /**
     * The link is a plain String, and nothing here checks that it is a well-formed URL.
     */
    private String link;

    /**
     * May be null; the getter returns the stored object itself.
     */
    private ImageVo imageVo;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public ImageVo getImageVo() {
        return imageVo;
    }

    public void setImageVo(ImageVo imageVo) {
        this.imageVo = imageVo;
    }
}
