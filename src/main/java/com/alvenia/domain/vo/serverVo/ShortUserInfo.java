/*
 * Holds a compact user identity: uid, name, avatar, sex, role and a send flag. The three avatar
 * URL getters all go through getImageUrl, passing 0, 1 or 2 to choose the big, middle or small URL
 * of the ImageVo, and they give an empty string when no avatar is set. uid is public while the
 * other fields are private.
 */
package com.alvenia.domain.vo.serverVo;

import java.io.Serializable;

/**
 * 用户简要信息
 */
public class ShortUserInfo implements Serializable {
	private static final long serialVersionUID = 1236551325461928458L;
	/**
	 * Public, so callers can read or write it without the accessors; both routes hit the same
	 * field.
	 */
	public long uid;
    private String name;
    private ImageVo imageVo_avatar;
    private int sex;
    private int role;
    private boolean send;
    
    

    /**
     * A plain flag that reads false until setSend stores a value.
     */
    public boolean isSend() {
		return send;
	}

	public void setSend(boolean send) {
		this.send = send;
	}

	/**
	 * Passes 0, which getImageUrl maps to ImageVo.getBig().
	 */
	public String getImageUrlBig() {
        return getImageUrl(0);
    }

    public String getImageUrlMiddle() {
        return getImageUrl(1);
    }

    public String getImageUrlSmall() {
        return getImageUrl(2);
    }

    // type: 0 大图, 1 中图, 2 小图；无头像时返回空串
    private String getImageUrl(int type) {
	    // Starting from "" makes both a null avatar and a type outside 0 to 2 return an empty
	    // string rather than null.
	    String urlString="";
	    if(imageVo_avatar != null) {
            // A type with no matching case leaves urlString as "", for example getImageUrl(3)
            // returns "".
            switch (type) {
                case 0:
                    urlString = imageVo_avatar.getBig();
                    break;
                case 1:
                    urlString =  imageVo_avatar.getMiddle();
                    break;
                case 2:
                    urlString =  imageVo_avatar.getSmall();
                    break;
            }
        }
        return urlString;
    }


    /**
     * 获得好友id
     * @return
     */
    public long getUid() {
        return uid;
    }

    /**
     * 设置好友id
     * @param uid
     */
    public void setUid(long uid) {
        this.uid = uid;
    }

    /**
     * 获得好友在客户端的姓名
     * @return
     */
    public String getName() {
        return name;
    }

    /**
     * 设置好友在客户端的姓名
     * @param name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * 获得用户头像Vo对象
     * @return
     */
    public ImageVo getImageVo_avatar() {
        return imageVo_avatar;
    }

    /**
     * 设置用户头像Vo对象
     * @param imageVo_avatar
     */
    public void setImageVo_avatar(ImageVo imageVo_avatar) {
        this.imageVo_avatar = imageVo_avatar;
    }

    /**
     * 获得性别
     * @return
     */
    public int getSex() {
        return sex;
    }

    /**
     * 设置性别
     * @param sex
     */
    public void setSex(int sex) {
        this.sex = sex;
    }

    /**
     * 获取用户角色属性
     * @return role
     */
    public int getRole() {
        return role;
    }

    /**
     * 设置用户角色属性
     * @param role
     */
    public void setRole(int role) {
        this.role = role;
    }


}
