/*
 * Shows the perks of the other role and asks the server to switch the user to it. initView chooses
 * the screen text from the current role: role 2 gets the single-side text, any other value the
 * matchmaker side. Pressing the button opens a confirmation dialog, and only confirming starts the
 * request. changeRoleBusiness works out the target role and an option value from cb_2, and
 * changeRoleTask posts them. It then reads an integer result that means success, failure, or days
 * left before another switch is allowed.
 */
package com.alvenia.tea42.ui.activity.mine.setting.sub;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvenia.domain.http.ResultJson;
import com.alvenia.tea42.App;
import com.alvenia.tea42.R;
import com.alvenia.tea42.api.UserAPI;
import com.alvenia.tea42.api.internal.BaseRequest;
import com.alvenia.tea42.interfaces.IDialogInterface;
import com.alvenia.tea42.listener.FinishListener;
import com.alvenia.tea42.ui.activity.BaseActivity;
import com.alvenia.tea42.ui.dialog.SimpleDialog;
import com.alvenia.tea42.ui.widget.common.UUActionBar;
import com.alvenia.tea42.util.ActionBarHelper;
import com.alvenia.tea42.util.ErrorUtil;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.Notifier;
import com.alvenia.tea42.util.async.RestTask;

public class RoleChangeActivity extends BaseActivity{

	private UUActionBar actionBar;
	private ImageView roleTag;
	private TextView title;
	private TextView detail_1;
	private TextView detail_2;
	private TextView detail_3;
	private CheckBox cb_1;
	private CheckBox cb_2;
	private LinearLayout cb2Layout;
	private TextView change;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_setting_role_change);
		init();
	}

	public void init() {

		initView();
	}

	private void initView() {
		actionBar = (UUActionBar) findViewById(R.id.actionbar);
		roleTag = (ImageView) findViewById(R.id.iv_role_tag);
		title = (TextView) findViewById(R.id.tv_title);
		detail_1 = (TextView) findViewById(R.id.tv_detail_1);
		detail_2 = (TextView) findViewById(R.id.tv_detail_2);
		detail_3 = (TextView) findViewById(R.id.tv_detail_3);
		cb_1 = (CheckBox) findViewById(R.id.cb_share_1);
		cb_2 = (CheckBox) findViewById(R.id.cb_share_2);
		cb2Layout = (LinearLayout) findViewById(R.id.ll_cb2);
		change = (TextView) findViewById(R.id.tv_change);
		
		ActionBarHelper.init(LocalDataHelper.getRole(), actionBar, true);
		actionBar.setTitle("转换身份", 0);
		actionBar.setLeftListener(new FinishListener(RoleChangeActivity.this));
		
		// Only role 2 takes this branch. Every other role value falls through to the matchmaker
		// text and hides the third detail line.
		if(LocalDataHelper.getRole() == 2){
			roleTag.setImageResource(R.drawable.role_change_to_single);
			title.setText("单身特权");
			detail_1.setText("发现身边朋友圈里的其他单身");
			detail_2.setText("收到来自好友们的牵线搭桥");
			detail_3.setText("恋爱经纪人为您提供专属订制服务。");
			cb2Layout.setVisibility(View.GONE);
			change.setBackgroundResource(R.drawable.btn_blue2dark);
			change.setText("我要转换为单身");
		}else{
			roleTag.setImageResource(R.drawable.role_change_to_nonsingle);
			title.setText("媒人特权");
			detail_1.setText("共享身边朋友圈里的单身资源");
			detail_2.setText("发现合适的就牵线撮合他们");
			detail_3.setVisibility(View.GONE);
			change.setBackgroundResource(R.drawable.btn_red2dark);
			change.setText("我要转换为媒人");
		}
		
		change.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				checkChange();
			}
		});
	}
	
	/**
	 * This test is on role 1 while initView tests role 2, so a role that is neither gets the
	 * matchmaker screen but the single-side dialog. Both dialogs call changeRoleBusiness on
	 * confirm and do nothing on cancel.
	 */
	public void checkChange(){
		SimpleDialog dialog;
		if(LocalDataHelper.getRole() == 1){
			dialog = SimpleDialog.newInstance("确定转换为媒人", "转换身份后，已订购的恋爱经纪人服务自动终止。7天内无法再次转换身份，请确认是否要转换为媒人", "确定", "取消", new IDialogInterface() {
				
				@Override
				public void confirm() {
					changeRoleBusiness();
				}
				
				@Override
				public void cancel() {
				}
			});
		}else{
			dialog = SimpleDialog.newInstance("确定转换为单身", "请再次确认转换为单身，转换后7天内无法再次转换身份", "确定", "取消", new IDialogInterface() {
				
				@Override
				public void confirm() {
					changeRoleBusiness();
				}
				
				@Override
				public void cancel() {
				}
			});
		}
		dialog.show(getSupportFragmentManager(), SimpleDialog.class.getName());
	}
	
	private void changeRoleBusiness(){

		// The option depends only on cb_2: checked sends 2, unchecked sends 1. cb_1 is not read
		// here.
		int option = cb_2.isChecked() ? 2 : 1;
		// The target flips the current role. Current 2 becomes 1, and any other value becomes 2
		// (for example 1 becomes 2).
		int role = LocalDataHelper.getRole() == 2 ? 1 : 2;
		changeRoleTask(role, option);
	}
	
	private void changeRoleTask(final int role, final int option) {
		new RestTask(mRestTaskList) {
			
			@Override
			protected void onPre(Object[] params) {
				super.onPre(params);
				showProgress(false);
			}

			@Override
			protected ResultJson onDoingBackground(Object[] params) {
				BaseRequest baseRequest = UserAPI.changeRole(role, option);
				return baseRequest.post();
			}

			@Override
			protected void onPostExecute(ResultJson resultJson) {
				super.onPostExecute(resultJson);
				hideProgress();
				// When the status is true the content is cast to int. 0 means success and triggers
				// App.instance.changeRole(), and -1 means a plain failure. Any other number is
				// shown as days remaining, so a 5 produces a lock message that says 5 days.
				if (resultJson.getStatus()) {
					int result = (int) resultJson.getContent();
					if(result == 0){
						Notifier.t("身份切换成功");
						App.instance.changeRole();
					}else if(result == -1){
						Notifier.t("身份切换失败");
					}else{
						Notifier.t("身份切换锁定，还需要" + result +"天才能切换");
					}
				}else{
					// A false status is passed to ErrorUtil instead of being decoded here.
					ErrorUtil.showError(resultJson);
				}
			}
		}.exec(App.instance.restExecutor, role, option);
	}

}
