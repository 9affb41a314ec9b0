/*
 * Drives a form for a self-pickup address with name, address and phone fields, three mutually
 * exclusive tag chips, and an image toggle whose state is kept in isOpen. The contact button opens
 * the system phone picker; its result is read back in onActivityResult to fill the name and phone
 * fields.
 */
package com.elnetia.youcai.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.wman.sheep.mvc.base.BaseMVCActivity;
import com.elnetia.youcai.R;

public class AdressMangerActivity extends BaseMVCActivity {

	EditText etName;
	EditText etAdress;
	EditText etPhone;
	ImageView iv_open;
	TextView tv_home;
	TextView tv_company;
	TextView tv_family;
	/**
	 * Starts false; it flips on each tap of iv_open to match the icon shown.
	 */
	boolean isOpen;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	protected void initDate() {

	}

	@Override
	protected void initViewDate() {

	}

	@Override
	protected void initView() {
		getBaseTitleBar().setLeftBackButton("", this);
		getBaseTitleBar().setCenterTitle("新增自提站点");
		getBaseTitleBar().setRight1Button("删除", this);
		// Clicks on these ids and on the title bar's buttons are all handled in onNoDoubleClick.
		setOnClickListener(this, R.id.iv_open, R.id.tag_home, R.id.tag_company, R.id.tag_family, R.id.btn_save,
				R.id.iv_concact
		);
		etName = findViewById(R.id.et_name);
		etAdress = findViewById(R.id.et_adress);
		etPhone = findViewById(R.id.et_phone);
		iv_open = findViewById(R.id.iv_open);
		tv_home = findViewById(R.id.tag_home);
		tv_company = findViewById(R.id.tag_company);
		tv_family = findViewById(R.id.tag_family);
	}

	@Override
	protected void onNoDoubleClick(View view) {
		switch (view.getId()) {
			// Request code 100 must match the check in onActivityResult. The picker returns a
			// single phone-number row.
			case R.id.iv_concact:
				Intent intent = new Intent(Intent.ACTION_PICK);
				intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
				startActivityForResult(intent, 100);
				break;
			case R.id.tag_home:
				// clearSelect greys all three tags first, so only the tapped one ends up
				// highlighted.
				clearSelect();
				tv_home.setBackgroundResource(R.drawable.shape_green_rounded);
				tv_home.setTextColor(getResources().getColor(R.color.white));
				break;
			case R.id.tag_company:
				clearSelect();
				tv_company.setBackgroundResource(R.drawable.shape_green_rounded);
				tv_company.setTextColor(getResources().getColor(R.color.white));
				break;
			case R.id.tag_family:
				clearSelect();
				tv_family.setBackgroundResource(R.drawable.shape_green_rounded);
				tv_family.setTextColor(getResources().getColor(R.color.white));
				break;
			case R.id.btn_right_1:
			case R.id.btn_save:
				break;
			case R.id.iv_open:
				if (isOpen) {
					iv_open.setImageResource(R.mipmap.dindanweixuanzhe);
					isOpen = false;
				} else {
					iv_open.setImageResource(R.mipmap.dindanyixuanzhe);
					isOpen = true;
				}
				break;
			// Any other id, such as the title bar's back button, closes the screen.
			default:
				finishAnimationActivity();
		}
	}

	private void clearSelect() {
		tv_home.setBackgroundResource(R.drawable.shape_gray_rounded);
		tv_home.setTextColor(getResources().getColor(R.color.black));
		tv_family.setBackgroundResource(R.drawable.shape_gray_rounded);
		tv_family.setTextColor(getResources().getColor(R.color.black));
		tv_company.setBackgroundResource(R.drawable.shape_gray_rounded);
		tv_company.setTextColor(getResources().getColor(R.color.black));
	}

	@Override
	protected int getLayoutID() {
		return R.layout.activity_adress_manger;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only successful results for request code 100 are handled.
		if (resultCode == Activity.RESULT_OK && requestCode == 100) {

			//处理返回的data,获取选择的联系人信息
			if (data == null) {
				return;
			}
			try {
				Uri uri = data.getData();

				if (uri != null) {
					String number = "";
					String name = "";
					// The projection order fixes the indices used below: 0 is the number, 1 is the
					// display name.
					Cursor cursor = getContentResolver().query(
							data.getData(), new String[]{
									ContactsContract.CommonDataKinds.Phone.NUMBER,
									ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME
							}
							, null, null, null);

					// Each row overwrites both fields, so the last row wins. The cursor moves to
					// the end of the phone text after every write.
					while (cursor.moveToNext()) {
						name = cursor.getString(1).replaceAll(" ", "");
						number = cursor.getString(0).replaceAll(" ", "").replaceAll("-", "");
						// Spaces and dashes are removed first, then only the last 11 characters
						// are kept. For example, "+86 139-1234-5678" becomes "+8613912345678" (14
						// characters) and then "13912345678".
						if (number.length() > 11) {
							number = number.substring(number.length() - 11, number.length());
						}
						etName.setText(name);
						etPhone.setText(number);
						etPhone.setSelection(number.length());
					}
					cursor.close();
				}
			} catch (Exception e) {
				// Any failure is only printed to the log, and the fields keep whatever was already
				// written.
				e.printStackTrace();
			}

		}
	}
}
