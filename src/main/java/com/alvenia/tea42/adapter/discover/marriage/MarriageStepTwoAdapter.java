/*
 * Builds the second, form-like step of the marriage flow from a single MarriageStepTwoVo instead
 * of a ready list. update clears dataList, and buildList expands the object into a fixed row
 * sequence: basic info fields, then the introduction, ideal-partner and photo sections, then a
 * closing note. Every row keeps a reference back to the same MarriageStepTwoVo or to one shared
 * User, so edits made in the holders write into shared objects. The view type is chosen by item
 * class and mapped to one of four holders.
 */
package com.alvenia.tea42.adapter.discover.marriage;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.alvenia.domain.vo.serverVo.v_1_6.eventlog.StringVo;
import com.alvenia.tea42.adapter.BaseRvFooterAdapter;
import com.alvenia.tea42.interfaces.RVItemInterface;
import com.alvenia.tea42.interfaces.UIEventInterface;
import com.alvenia.tea42.model.User;
import com.alvenia.tea42.model.clientVo.discover.marriage.MarriageStepTwoEditVo;
import com.alvenia.tea42.model.clientVo.discover.marriage.MarriageStepTwoPhotoVo;
import com.alvenia.tea42.model.clientVo.discover.marriage.MarriageStepTwoVo;
import com.alvenia.tea42.model.clientVo.me.single.SingleInfoItemVo;
import com.alvenia.tea42.model.clientVo.me.single.info.SingleInfoModifyItemVo;
import com.alvenia.tea42.ui.holder.TitleHolder;
import com.alvenia.tea42.ui.holder.discover.marriage.MarriageStepTwoEditHolder;
import com.alvenia.tea42.ui.holder.discover.marriage.MarriageStepTwoPhotoHolder;
import com.alvenia.tea42.ui.holder.discover.marriage.UserInfoItemHolder;

public class MarriageStepTwoAdapter extends BaseRvFooterAdapter {
    /**
     * The type lookup and the holder switch must use the same constants; a class with no matching
     * constant gets type 0.
     */
    public static final int TYPE_INFO = 1;
    public static final int TYPE_TITLE = 2;
    public static final int TYPE_CONTENT = 3;
    public static final int TYPE_PHOTO = 4;

    public MarriageStepTwoAdapter(UIEventInterface uiEventInterface, LoadMore loadMore) {
        super(uiEventInterface, loadMore);
    }

    @Override
    public int getItemViewTypeAfterFooter(int position) {
        // The class decides the row. For example, a SingleInfoModifyItemVo yields TYPE_INFO, and
        // onCreateViewHolderAfterFooter gives it a UserInfoItemHolder.
        Object object = dataList.get(position);
        if (object instanceof SingleInfoModifyItemVo) {
            return TYPE_INFO;
        } else if (object instanceof StringVo) {
            return TYPE_TITLE;
        } else if (object instanceof MarriageStepTwoEditVo) {
            return TYPE_CONTENT;
        } else if (object instanceof MarriageStepTwoPhotoVo) {
            return TYPE_PHOTO;
        } else {
            return 0;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolderAfterFooter(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case TYPE_INFO:
                viewHolder = UserInfoItemHolder.create(parent);
                break;
            case TYPE_TITLE:
                viewHolder = TitleHolder.create(parent);
                break;
            case TYPE_CONTENT:
                viewHolder = MarriageStepTwoEditHolder.create(parent);
                break;
            case TYPE_PHOTO:
                viewHolder = MarriageStepTwoPhotoHolder.create(parent);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((RVItemInterface) holder).setAdapter(this);
        ((RVItemInterface) holder).update(dataList.get(position), position);
    }

    @Override
    public void update(Object obj, boolean hasMore) {
        // The list is cleared before it is rebuilt, so repeated updates with the same object do
        // not duplicate rows.
        dataList.clear();
        // The adapter expects a MarriageStepTwoVo, not a list. It and its virtualUserReq must be
        // non-null, or buildList fails on the first field read.
        MarriageStepTwoVo marriageStepTwoVo = (MarriageStepTwoVo) obj;
        // Rows are derived here instead of being passed in, so the caller cannot reorder them.
        buildList(marriageStepTwoVo);
        notifyByFooter(hasMore);
    }

    /**
     * This always appends the same 19 rows in a fixed order: 12 info rows, then title and editor,
     * title and editor, title and photo row, and one closing title. For example, position 12 is
     * the first title and position 13 is the introduction editor.
     */
    private void buildList(MarriageStepTwoVo marriageStepTwoVo) {
        //基本信息
        User user = new User();
        // A new User is filled from virtualUserReq on each update, so the info rows show a
        // snapshot taken at that moment.
        user.name = marriageStepTwoVo.virtualUserReq.getName();
        user.phoneNumber = marriageStepTwoVo.virtualUserReq.getTargetUserPhoneNum();
        user.sex = marriageStepTwoVo.virtualUserReq.getSex();
        user.birthday = marriageStepTwoVo.virtualUserReq.getBirthday();
        user.constellation = marriageStepTwoVo.virtualUserReq.getConstellation();
        user.height = marriageStepTwoVo.virtualUserReq.getHeight();
        user.liveProvince = marriageStepTwoVo.virtualUserReq.getLiveProvince();
        user.liveCity = marriageStepTwoVo.virtualUserReq.getLiveCity();
        user.hometownProvince = marriageStepTwoVo.virtualUserReq.getHometownProvince();
        user.hometownCity = marriageStepTwoVo.virtualUserReq.getHometownCity();
        user.degree = marriageStepTwoVo.virtualUserReq.getDegree();
        user.graduateSchool = marriageStepTwoVo.virtualUserReq.getGraduateSchool();
        user.company = marriageStepTwoVo.virtualUserReq.getCompany();
        user.monthlyIncome = marriageStepTwoVo.virtualUserReq.getMonthlyIncome();
        // All twelve info rows share this one User, and each row shows the field picked by its
        // SingleInfoItemVo key.
        dataList.add(new SingleInfoModifyItemVo(SingleInfoItemVo.NAME, SingleInfoItemVo.SELF_INFO, user));
        dataList.add(new SingleInfoModifyItemVo(SingleInfoItemVo.PHONE, SingleInfoItemVo.SELF_INFO, user));
        dataList.add(new SingleInfoModifyItemVo(SingleInfoItemVo.SEX, SingleInfoItemVo.SELF_INFO, user));
        dataList.add(new SingleInfoModifyItemVo(SingleInfoItemVo.BIRTHDAY, SingleInfoItemVo.SELF_INFO, user));
        dataList.add(new SingleInfoModifyItemVo(SingleInfoItemVo.CONSTELLATION, SingleInfoItemVo.SELF_INFO, user));
        dataList.add(new SingleInfoModifyItemVo(SingleInfoItemVo.HEIGHT, SingleInfoItemVo.SELF_INFO, user));
        dataList.add(new SingleInfoModifyItemVo(SingleInfoItemVo.RESIDENCE, SingleInfoItemVo.SELF_INFO, user));
        dataList.add(new SingleInfoModifyItemVo(SingleInfoItemVo.HOMETOWN_PROVINCE, SingleInfoItemVo.DEMAND_INFO, user));
        dataList.add(new SingleInfoModifyItemVo(SingleInfoItemVo.DEGREE, SingleInfoItemVo.SELF_INFO, user));
        dataList.add(new SingleInfoModifyItemVo(SingleInfoItemVo.SCHOOL, SingleInfoItemVo.SELF_INFO, user));
        dataList.add(new SingleInfoModifyItemVo(SingleInfoItemVo.COMPANY, SingleInfoItemVo.SELF_INFO, user));
        dataList.add(new SingleInfoModifyItemVo(SingleInfoItemVo.MONTHLY_INCOME, SingleInfoItemVo.SELF_INFO, user));
        //自我描述
        dataList.add(new StringVo("自我介绍"));
        // Both editors wrap the same marriageStepTwoVo. Only the type tells them apart.
        dataList.add(new MarriageStepTwoEditVo(MarriageStepTwoEditVo.TYPE_SELF_INTRODUCE, marriageStepTwoVo));
        //择偶标准
        dataList.add(new StringVo("理想伴侣"));
        // This editor wraps the same object as the introduction editor, and its type constant
        // selects the ideal-partner content.
        dataList.add(new MarriageStepTwoEditVo(MarriageStepTwoEditVo.TYPE_IDEAL_MATE, marriageStepTwoVo));
        //形象照
        dataList.add(new StringVo("形象照（4张）"));
        // The photo row wraps the whole MarriageStepTwoVo instead of a separate list, so the
        // holder works on that shared object.
        dataList.add(new MarriageStepTwoPhotoVo(marriageStepTwoVo));
        //报名说明
        dataList.add(new StringVo("说明：\n" +
                "1.第一张形象照将作为封面展示；\n" +
                "2.手机号码将作为核实该资料真实性的参考依据。"));
    }

}
