/*
 * Lets a logged-in user change the account password, register or remove two SMS phone numbers,
 * pick which of them receives messages, share with a tablet account and open a LAN setup screen.
 * onCreateView runs setUpViews, initViews, initEvent and initPhoneList in that order, each relying
 * on fields the one before it filled. Server actions are confirmed in a dialog, show a progress
 * dialog, send an HTTP request on a new thread and post the reply to handler. handler updates
 * ktad_phones, persists it, rebuilds allPhones and refreshes the list; ktad_phones and allPhones
 * are the state all of these paths share.
 */
package com.eldetro.ktad_app_android.content;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.eldetro.android.ytx.ECApplication;
import com.eldetro.ktad_app_android.ConfigActivity;
import com.eldetro.ktad_app_android.MainActivity;
import com.eldetro.ktad_app_android.R;
import com.eldetro.ktad_app_android.content.config.ListPhone;
import com.eldetro.ktad_app_android.content.config.MyListView;
import com.eldetro.ktad_app_android.util.HttpUtils;
import com.eldetro.ktad_app_android.view.MyWebViewClient;
import com.rentaro.af.config.SCT_Phones_Saved;
import com.special.ResideMenu.ResideMenu;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

@SuppressWarnings("all")
public class Config extends Fragment
{
	private ECApplication ktad_app;
	private MainActivity parentActivity;

	private View parentView;
	private ResideMenu resideMenu;
	// config
	private SCT_Phones_Saved ktad_phones = null;
	private EditText config_password_editText1 = null;
	private EditText config_password_editText2 = null;
	private EditText config_password_editText3 = null;
	private Button config_password_save_button = null;

	private EditText config_mobile_editText1 = null;
	private Button config_mobile_save_button1 = null;
	private Button config_mobile_del_button1 = null;
	private EditText config_mobile_editText2 = null;
	private Button config_mobile_save_button2 = null;
	private Button config_mobile_del_button2 = null;

	private ImageView config_back = null;
	private Button config_lan_button = null;
	private Button config_share_button = null;
	private Button config_choice_button = null;
	private ScrollView config_settings = null;

	/**
	 * Entries of the mode chooser in toConfigShowChoice; the array index is the "which" value the
	 * click listener compares against, so the order must stay 0 = direct, 1 = tablet share.
	 */
	private final String[] ConfigToChoice = new String[]
	{ "直连", "PAD分享" };

	private WebView webView;
	private ProgressBar progressBar;

	private PhoneAdapter phone_mAdapter;
	/**
	 * Backing rows for phone_listView; the adapter holds this same list object, so addPhones
	 * refills it in place and a notifyDataSetChanged call is enough to redraw.
	 */
	private List<ListPhone> allPhones;
	private MyListView phone_listView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{
		parentView = inflater.inflate(R.layout.ktad_c_config_main, container,
				false);
		// Returning true consumes every touch that reaches the root view, so touches on empty
		// areas of this screen are not passed on to views behind it.
		parentView.setOnTouchListener(new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				return true;
			}
		});
		// Order matters: setUpViews sets parentActivity, ktad_app and ktad_phones that initViews
		// reads; initViews finds the buttons initEvent wires and creates allPhones and
		// phone_listView that initPhoneList uses.
		setUpViews();
		initViews();
		initEvent();
		initPhoneList();

		return parentView;
	}

	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
	}

	private void setUpViews()
	{
		parentActivity = (MainActivity) getActivity();
		resideMenu = parentActivity.getResideMenu();
		ktad_app = (ECApplication) parentActivity.getApplication();
		// May return null; the null check in initViews and initPhoneList covers that case.
		ktad_phones = ktad_app.get_Snt().ReadUserPhone();

		// config
		((ImageView) parentView.findViewById(R.id.config_imageView1))
				.setImageResource(R.drawable.btn_shezhi);
		((ImageView) parentView.findViewById(R.id.config_imageView1))
				.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						// In security-only mode the icon switches to the security fragment instead
						// of opening the left side menu.
						if (ktad_app.security_only)
						{
							parentActivity.changeFragment_security();
						} else
						{
							resideMenu.openMenu(ResideMenu.DIRECTION_LEFT);
						}
					}
				});

	}

	/**
	 * Clears all WebView cookies each time the view is built, then looks up widgets, applies the
	 * security_only restrictions, sets up the embedded web view and fills the phone fields from
	 * ktad_phones.
	 */
	private void initViews()
	{
		// 清除Cookie
		CookieSyncManager.createInstance(parentActivity);
		CookieManager cookieManager = CookieManager.getInstance();
		cookieManager.removeAllCookie();
		CookieSyncManager.getInstance().sync();

		// 初始化
		// 基本信息
		config_password_editText1 = (EditText) parentView
				.findViewById(R.id.config_password_editText1);
		config_password_editText2 = (EditText) parentView
				.findViewById(R.id.config_password_editText2);
		config_password_editText3 = (EditText) parentView
				.findViewById(R.id.config_password_editText3);
		config_password_save_button = (Button) parentView
				.findViewById(R.id.config_password_save_button);

		config_mobile_editText1 = (EditText) parentView
				.findViewById(R.id.config_mobile_editText1);
		config_mobile_del_button1 = (Button) parentView
				.findViewById(R.id.config_mobile_del_button1);
		config_mobile_save_button1 = (Button) parentView
				.findViewById(R.id.config_mobile_save_button1);

		config_mobile_editText2 = (EditText) parentView
				.findViewById(R.id.config_mobile_editText2);
		config_mobile_del_button2 = (Button) parentView
				.findViewById(R.id.config_mobile_del_button2);
		config_mobile_save_button2 = (Button) parentView
				.findViewById(R.id.config_mobile_save_button2);

		config_back = (ImageView) parentView.findViewById(R.id.config_back);
		config_lan_button = (Button) parentView
				.findViewById(R.id.config_lan_button);
		config_share_button = (Button) parentView
				.findViewById(R.id.config_share_button);
		config_choice_button = (Button) parentView
				.findViewById(R.id.config_choice_button);
		config_settings = (ScrollView) parentView
				.findViewById(R.id.config_settings);

		// 权限控制
		if (ktad_app.security_only)
		{
			((LinearLayout) parentView.findViewById(R.id.config_mobile_phone))
					.setVisibility(View.GONE);
			((LinearLayout) parentView
					.findViewById(R.id.config_mobile_code_enable))
					.setVisibility(View.GONE);

			((LinearLayout) parentView.findViewById(R.id.config_other))
					.setVisibility(View.GONE);
		}

		webView = (WebView) parentView.findViewById(R.id.config_webView1);
		progressBar = (ProgressBar) parentView
				.findViewById(R.id.config_progressBar1);

		// 网页
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setSupportZoom(true);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true);
		// LOAD_NO_CACHE makes each page load go to the network instead of a cached copy.
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

		webView.setWebViewClient(new MyWebViewClient());

		webView.setWebChromeClient(new WebChromeClient()
		{
			@Override
			public void onProgressChanged(WebView view, int progress)
			{
				// The WebView reports 0 to 100; multiplying by 100 turns, for example, 50 into
				// 5000 on the bar, and the bar is hidden once loading reaches 100.
				progressBar.setProgress(progress * 100);

				if (progress == 100)
				{
					progressBar.setVisibility(View.GONE);
				}
			}
		});

		// 手机号列表
		allPhones = new LinkedList<ListPhone>();
		phone_listView = (MyListView) parentView
				.findViewById(R.id.config_phone_list);

		// 赋值
		if (ktad_phones != null)
		{
			config_mobile_editText1.setText(ktad_phones.getPhone1());
			config_mobile_editText2.setText(ktad_phones.getPhone2());
		} else
		{
			config_mobile_editText1.setText(null);
			config_mobile_editText2.setText(null);
		}
	}

	private void initEvent()
	{
		// config
		config_password_save_button.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				do_save_password();
			}
		});
		config_mobile_del_button1.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				do_del_phone(1);
			}
		});
		config_mobile_save_button1.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				do_save_phone(1);
			}
		});
		config_mobile_del_button2.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				do_del_phone(2);
			}
		});
		config_mobile_save_button2.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				do_save_phone(2);
			}
		});

		config_back.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Back first walks the web view's history; only when none is left does it hide the
				// web view, the back icon and the progress bar and show the settings scroll view
				// again.
				if (webView.canGoBack())
				{
					webView.goBack();
				} else
				{
					config_back.setVisibility(View.GONE);
					webView.setVisibility(View.GONE);
					progressBar.setVisibility(View.GONE);
					config_settings.setVisibility(View.VISIBLE);

				}
			}
		});
		config_lan_button.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				AlertDialog.Builder builder = new AlertDialog.Builder(
						parentActivity);
				// Confirming opens ConfigActivity with the logged-in user name as the USERNAME
				// extra; cancelling just closes the dialog.
				builder.setMessage("主机处于设置状态了吗，否则无法连接.");
				builder.setTitle("提示");
				builder.setPositiveButton("确认",
						new DialogInterface.OnClickListener()
						{
							public void onClick(DialogInterface dialog,
									int which)
							{
								dialog.dismiss();
								Intent intent = new Intent();
								intent.setClass(parentActivity,
										ConfigActivity.class);
								intent.putExtra("USERNAME", ktad_app.getLogin_username());
								parentActivity.startActivity(intent);
							}
						});
				builder.setNegativeButton("取消",
						new DialogInterface.OnClickListener()
						{
							public void onClick(DialogInterface dialog,
									int which)
							{
								dialog.dismiss();
							}
						});
				builder.create().show();
			}
		});
		config_share_button.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				final EditText inputServer = new EditText(parentActivity);
				AlertDialog.Builder builder = new AlertDialog.Builder(
						parentActivity);
				builder.setTitle("提示").setMessage("请输入健康平板账号")
						.setView(inputServer).setNegativeButton("取消", null);
				builder.setPositiveButton("确定",
						new DialogInterface.OnClickListener()
						{
							public void onClick(DialogInterface dialog,
									int which)
							{
								String pad_user = inputServer.getText()
										.toString();
								String account_rule_tip = "提示：只能输入由数字、26个英文字母或者下划线组成的字符串，不少于5个字符，不大于20个字符 \r\n 用户名注册后不能修改，请您妥善保存。用于接收报警信息";
								// The pattern needs one letter or digit followed by 5 to 20 word
								// characters, so accepted names are 6 to 21 characters long, e.g.
								// "pad_01" passes and "_pad01" fails on its first character.
								String regex = "^[a-zA-Z0-9]\\w{5,20}$";
								if (pad_user.isEmpty())
								{
									Toast.makeText(parentActivity,
											"请输入健康平板账号！",
											Toast.LENGTH_SHORT).show();
								} else if (!Pattern.compile(regex)
										.matcher(pad_user).matches())
								{
									String display_info = "账号名输入不合规则！\r\n" + account_rule_tip;
									Toast.makeText(parentActivity,
											display_info, Toast.LENGTH_SHORT)
											.show();
								} else
								{
									// 发送网络请求
									ktad_app.start_pd(parentActivity, "",
											"正在注册...");
									do_url_share(pad_user);
								}
							}
						});
				builder.show();
			}
		});

		config_choice_button.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				toConfigShowChoice();
			}
		});
	}

	/**
	 * Rebuilds allPhones from ktad_phones: row 0 is the "off" entry, checked only when SMS is
	 * disabled, followed by phone1 and phone2 when non-empty. A phone row is checked only if it
	 * equals the default phone ignoring case and SMS is enabled; e.g. with SMS on and default
	 * equal to phone2, rows are off (unchecked), phone1 (unchecked), phone2 (checked). Requires
	 * ktad_phones to be non-null.
	 */
	private void addPhones()
	{
		allPhones.clear();
		ListPhone lp = new ListPhone();
		// Only this "off" row gets an explicit id, which the adapter shows as the row's sequence
		// text.
		lp.id = 1;
		lp.mobile = "关闭";
		lp.checked = true;
		if (ktad_phones.isPhone_sms_enable())
		{
			lp.checked = false;
			allPhones.add(lp);
		} else
		{
			allPhones.add(lp);
		}

		if (!ktad_phones.getPhone1().isEmpty())
		{
			ListPhone lp1 = new ListPhone();
			lp1.mobile = ktad_phones.getPhone1();
			lp1.checked = false;
			if (lp1.mobile.equalsIgnoreCase(ktad_phones.getDefault_phone()))
			{
				lp1.checked = ktad_phones.isPhone_sms_enable();
			}
			allPhones.add(lp1);
		}
		if (!ktad_phones.getPhone2().isEmpty())
		{
			lp = new ListPhone();
			lp.mobile = ktad_phones.getPhone2();
			lp.checked = false;
			if (lp.mobile.equalsIgnoreCase(ktad_phones.getDefault_phone()))
			{
				lp.checked = ktad_phones.isPhone_sms_enable();
			}
			allPhones.add(lp);
		}
	}

	/**
	 * Builds the adapter over allPhones and handles row taps as the choice of SMS target; when
	 * ktad_phones is null the list stays empty.
	 */
	private void initPhoneList()
	{
		if (ktad_phones != null)
		{
			addPhones();
		}
		phone_mAdapter = new PhoneAdapter(parentActivity, allPhones);
		phone_listView.setAdapter(phone_mAdapter);
		phone_listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		phone_mAdapter.notifyDataSetChanged();

		phone_listView
				.setOnItemClickListener(new AdapterView.OnItemClickListener()
				{
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id)
					{
						// Single selection is kept by hand: every row is unchecked, then only the
						// tapped row is checked.
						for (int i = 0; i < allPhones.size(); i++)
						{
							allPhones.get(i).checked = false;
						}
						CheckBox cb = (CheckBox) view
								.findViewById(R.id.item_cb_section);
						cb.setChecked(true);
						allPhones.get(position).checked = true;
						phone_mAdapter.notifyDataSetChanged();

						// 保存设置
						ktad_phones.setPhone_sms_enable(true);
						if (position == 0)
						{
							ktad_phones.setPhone_sms_enable(false);
						} else
						{
							ktad_phones
									.setDefault_phone(allPhones.get(position).mobile);
						}

						ktad_app.get_Snt().WriteUserPhone(ktad_phones);
						Toast.makeText(parentActivity, "设置成功",
								Toast.LENGTH_SHORT).show();

					}
				});
	}

	/**
	 * Shows the mode chooser; choosing index 0 only shows the toast, while index 1 repeats the
	 * same account prompt, validation and do_url_share request as the share button.
	 */
	private void toConfigShowChoice()
	{
		Dialog alertDialog = new AlertDialog.Builder(parentActivity)
				.setTitle("请选择").setIcon(null)
				.setItems(ConfigToChoice, new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int which)
					{
						Toast.makeText(parentActivity,
								ConfigToChoice[which], Toast.LENGTH_SHORT)
								.show();
						if (which == 0)
						{
						} else if (which == 1)
						{
							final EditText inputServer = new EditText(
									parentActivity);
							AlertDialog.Builder builder = new AlertDialog.Builder(
									parentActivity);
							builder.setTitle("提示").setMessage("请输入健康平板账号")
									.setView(inputServer)
									.setNegativeButton("取消", null);
							builder.setPositiveButton("确定",
									new DialogInterface.OnClickListener()
									{
										public void onClick(
												DialogInterface dialog,
												int which)
										{
											String pad_user = inputServer
													.getText().toString();
											String account_rule_tip = "提示：只能输入由数字、26个英文字母或者下划线组成的字符串，不少于5个字符，不大于20个字符 \r\n 用户名注册后不能修改，请您妥善保存。用于接收报警信息";
											// Same account pattern as the share button: 6 to 21
											// characters, starting with a letter or digit.
											String regex = "^[a-zA-Z0-9]\\w{5,20}$";
											if (pad_user.isEmpty())
											{
												Toast.makeText(parentActivity,
														"请输入健康平板账号！",
														Toast.LENGTH_SHORT)
														.show();
											} else if (!Pattern
													.compile(regex)
													.matcher(pad_user)
													.matches())
											{
												String display_info = "账号名输入不合规则！\r\n"
														+ account_rule_tip;
												Toast.makeText(parentActivity,
														display_info,
														Toast.LENGTH_SHORT)
														.show();
											} else
											{
												// 发送网络请求
												ktad_app.start_pd(
														parentActivity, "",
														"正在注册...");
												do_url_share(pad_user);
											}
										}
									});
							builder.show();
						}
					}
				}).create();
		alertDialog.show();
	}

	/**
	 * Validates the three password fields in a fixed order and reports only the first failure:
	 * empty fields, old password not equal to the login password, pattern checks on all three,
	 * then new and repeated values differing. Only when all pass does it clear the fields and ask
	 * for confirmation.
	 */
	private void do_save_password()
	{
		String pass1 = config_password_editText1.getText().toString();
		String pass2 = config_password_editText2.getText().toString();
		String pass3 = config_password_editText3.getText().toString();

		// One letter or digit then 5 to 20 word characters, so a valid password is 6 to 21
		// characters, e.g. "abc123" passes and "abc12" fails.
		String regex = "^[a-zA-Z0-9]\\w{5,20}$";
		String password_rule_tip = "提示：只能输入由数字、26个英文字母或者下划线组成的字符串，不少于5个字符，不大于20个字符";
		if (pass1.isEmpty())
		{
			Toast.makeText(parentActivity, "请输入原密码", Toast.LENGTH_SHORT)
					.show();
		} else if (pass2.isEmpty())
		{
			Toast.makeText(parentActivity, "请输入新密码", Toast.LENGTH_SHORT)
					.show();
		} else if (pass3.isEmpty())
		{
			Toast.makeText(parentActivity, "请再次输入新密码", Toast.LENGTH_SHORT)
					.show();
		} else if (!ktad_app.getLogin_password().equals(pass1))
		{
			Toast.makeText(parentActivity, "旧密码错误", Toast.LENGTH_SHORT)
					.show();
		} else if (!Pattern.compile(regex).matcher(pass1).matches())
		{
			Toast.makeText(parentActivity, "旧密码构成不合规范\r\n" + password_rule_tip,
					Toast.LENGTH_SHORT).show();
		} else if (!Pattern.compile(regex).matcher(pass2).matches())
		{
			Toast.makeText(parentActivity, "新密码构成不合规范\r\n" + password_rule_tip,
					Toast.LENGTH_SHORT).show();
		} else if (!Pattern.compile(regex).matcher(pass3).matches())
		{
			Toast.makeText(parentActivity, "再次输入新密码构成不合规范\r\n" + password_rule_tip,
					Toast.LENGTH_SHORT).show();
		} else if (!pass2.equals(pass3))
		{
			Toast.makeText(parentActivity, "二次输入的新密码不一致",
					Toast.LENGTH_SHORT).show();
		} else
		{
			// 发送网络请求
			config_password_editText1.setText(null);
			config_password_editText2.setText(null);
			config_password_editText3.setText(null);
			dialog_save_password(pass1, pass2);
		}
	}

	/**
	 * Validates only the field chosen by index (1 or 2) and asks to confirm saving it, passing the
	 * currently stored number as the old value so the server request carries both numbers.
	 */
	private void do_save_phone(int index)
	{
		String phone1 = config_mobile_editText1.getText().toString();
		String phone2 = config_mobile_editText2.getText().toString();
		// Accepts 11 digits beginning with one of the listed three-digit prefixes, e.g.
		// "13812345678" matches via 138 followed by 8 digits, while "16012345678" fails on its
		// prefix.
		String regex = "^(13[0-9]|15[012356789]|17[678]|18[0-9]|14[57])[0-9]{8}$";

		if (index == 1)
		{
			if (phone1.isEmpty())
			{
				Toast.makeText(parentActivity, "请输入手机号1",
						Toast.LENGTH_SHORT).show();
			} else if (!Pattern.compile(regex).matcher(phone1).matches())
			{
				Toast.makeText(parentActivity, "手机号1不合规范",
						Toast.LENGTH_SHORT).show();
			} else
			{
				dialog_add_phone(1, phone1, ktad_phones.getPhone1());
			}
		} else if (index == 2)
		{
			if (phone2.isEmpty())
			{
				Toast.makeText(parentActivity, "请输入手机号2",
						Toast.LENGTH_SHORT).show();
			} else if (!Pattern.compile(regex).matcher(phone2).matches())
			{
				Toast.makeText(parentActivity, "手机号2不合规范",
						Toast.LENGTH_SHORT).show();
			} else
			{
				dialog_add_phone(2, phone2, ktad_phones.getPhone2());
			}
		}
	}

	/**
	 * Checks the stored number rather than the text field, so a number that was typed but never
	 * saved cannot be deleted.
	 */
	private void do_del_phone(int index)
	{
		if (index == 1)
		{
			if (ktad_phones.getPhone1().isEmpty())
			{
				Toast.makeText(parentActivity, "请先设置手机号1",
						Toast.LENGTH_SHORT).show();
			} else
			{
				dialog_del_phone(index, ktad_phones.getPhone1());
			}
		} else if (index == 2)
		{
			if (ktad_phones.getPhone2().isEmpty())
			{
				Toast.makeText(parentActivity, "请先设置手机号2",
						Toast.LENGTH_SHORT).show();
			} else
			{
				dialog_del_phone(index, ktad_phones.getPhone2());
			}
		}
	}

	/**
	 * Receives the results of the worker threads and runs them on the thread that created the
	 * fragment, so widgets and ktad_phones are touched from there. Codes: 1000 password, 1001/1002
	 * save phone 1/2, 1011/1012 delete phone 1/2, 2000 share. A reply counts as success when its
	 * trimmed text equals "ok" ignoring case.
	 */
	private Handler handler = new Handler()
	{
		public void handleMessage(Message msg)
		{
			switch (msg.what)
			{
				case 1000:
					String repass = msg.obj.toString().trim();
					System.out.println(repass);
					if (repass.equalsIgnoreCase("ok"))
					{
						Toast.makeText(parentActivity, "密码修改成功",
								Toast.LENGTH_SHORT).show();
					} else
					{
						Toast.makeText(parentActivity, "密码修改失败",
								Toast.LENGTH_SHORT).show();
					}

					break;
				case 1001:
					Bundle data_phone1 = msg.getData();
					if (data_phone1.getString("result").trim()
							.equalsIgnoreCase("ok"))
					{
						// A successful save turns SMS on and makes the new number the default
						// before persisting and rebuilding the list.
						ktad_phones.setPhone_sms_enable(true);
						ktad_phones.setPhone1(data_phone1.getString("phone"));
						ktad_phones
								.setDefault_phone(data_phone1
										.getString("phone"));
						ktad_app.get_Snt().WriteUserPhone(ktad_phones);
						addPhones();
						phone_mAdapter.notifyDataSetChanged();
						// 成功
						Toast.makeText(parentActivity, "手机号1保存成功",
								Toast.LENGTH_SHORT).show();
					} else
					{
						// 失败
						Toast.makeText(parentActivity, "手机号1保存失败",
								Toast.LENGTH_SHORT).show();
					}
					break;
				case 1002:
					Bundle data_phone2 = msg.getData();
					if (data_phone2.getString("result").trim()
							.equalsIgnoreCase("ok"))
					{
						ktad_phones.setPhone_sms_enable(true);
						ktad_phones.setPhone2(data_phone2.getString("phone"));
						ktad_phones
								.setDefault_phone(data_phone2
										.getString("phone"));
						ktad_app.get_Snt().WriteUserPhone(ktad_phones);
						addPhones();
						phone_mAdapter.notifyDataSetChanged();
						// 成功
						Toast.makeText(parentActivity, "手机号2保存成功",
								Toast.LENGTH_SHORT).show();
					} else
					{
						// 失败
						Toast.makeText(parentActivity, "手机号2保存失败",
								Toast.LENGTH_SHORT).show();
					}
					break;
				case 1011:
					Bundle data_phone3 = msg.getData();
					if (data_phone3.getString("result").trim()
							.equalsIgnoreCase("ok"))
					{
						// 清除信息
						config_mobile_editText1.setText("");
						ktad_phones.setPhone1("");
						// After deleting phone1 the default moves to phone2; if phone2 is empty
						// too, SMS is switched off, so the rebuilt list shows only the checked
						// "off" row.
						ktad_phones.setDefault_phone(ktad_phones.getPhone2());
						if (ktad_phones.getDefault_phone().isEmpty())
						{
							ktad_phones.setPhone_sms_enable(false);
						}
						ktad_app.get_Snt().WriteUserPhone(ktad_phones);
						addPhones();
						phone_mAdapter.notifyDataSetChanged();

						Toast.makeText(parentActivity, "手机号1删除成功",
								Toast.LENGTH_SHORT).show();
					} else
					{
						Toast.makeText(parentActivity, "手机号1删除失败",
								Toast.LENGTH_SHORT).show();
					}
					break;
				case 1012:
					Bundle data_phone4 = msg.getData();
					if (data_phone4.getString("result").trim()
							.equalsIgnoreCase("ok"))
					{
						// 清除信息
						config_mobile_editText2.setText("");
						ktad_phones.setPhone2("");
						// Mirror of the phone1 case: the default falls back to phone1, and SMS is
						// switched off when that is empty.
						ktad_phones.setDefault_phone(ktad_phones.getPhone1());
						if (ktad_phones.getDefault_phone().isEmpty())
						{
							ktad_phones.setPhone_sms_enable(false);
						}
						ktad_app.get_Snt().WriteUserPhone(ktad_phones);
						addPhones();
						phone_mAdapter.notifyDataSetChanged();

						Toast.makeText(parentActivity, "手机号2删除成功",
								Toast.LENGTH_SHORT).show();
					} else
					{
						Toast.makeText(parentActivity, "手机号2删除失败",
								Toast.LENGTH_SHORT).show();
					}
					break;
				case 2000:
					String reshare = msg.obj.toString().trim();
					System.out.println(reshare);
					if (reshare.equalsIgnoreCase("ok"))
					{
						Toast.makeText(parentActivity, "分享成功",
								Toast.LENGTH_SHORT).show();
					} else
					{
						Toast.makeText(parentActivity, "分享失败",
								Toast.LENGTH_SHORT).show();
					}

					break;

				default:
					break;
			}
			// Runs for every code, including unknown ones, so the progress dialog opened before
			// each request is always closed here.
			ktad_app.close_pd();
		}
	};

	/**
	 * Sends the old and new password for the user to ECApplication.USER_SAVE on a new thread and
	 * posts the raw reply string as msg.obj with code 1000.
	 */
	private void do_url_password(final String username,
			final String old_password, final String new_password)
	{
		new Thread(new Runnable()
		{
			public void run()
			{
				HttpUtils httpUtils = new HttpUtils();
				Map<String, String> paramMap = new HashMap<String, String>();
				paramMap.put("p_pwd_save", String.valueOf(1));
				paramMap.put("yhm", username);
				paramMap.put("op", old_password);
				paramMap.put("np", new_password);
				String customerinforesult = httpUtils
						.submitHttpRequestForString(ECApplication.USER_SAVE,
								paramMap, parentActivity);
				Message msg = handler.obtainMessage();
				msg.what = 1000;
				msg.obj = customerinforesult;
				handler.sendMessage(msg);
			}
		}).start();
	}

	/**
	 * Sends the new and old number for the given slot on a new thread; the reply and the new
	 * number go into the message bundle under "result" and "phone", and index 1 or 2 selects code
	 * 1001 or 1002.
	 */
	private void do_url_add_phone(final int index, final String username,
			final String phone_new, final String phone_old)
	{
		new Thread(new Runnable()
		{
			public void run()
			{
				HttpUtils httpUtils = new HttpUtils();
				Map<String, String> paramMap = new HashMap<String, String>();
				paramMap.put("phone_save", String.valueOf(1));
				paramMap.put("yhm", username);
				paramMap.put("phone_no", phone_new);
				paramMap.put("oldphone", phone_old);
				String customerinforesult = httpUtils
						.submitHttpRequestForString(ECApplication.USER_SAVE,
								paramMap, parentActivity);
				Message msg = handler.obtainMessage();
				if (index == 1)
				{
					msg.what = 1001;
				} else if (index == 2)
				{
					msg.what = 1002;
				}
				Bundle bundle = new Bundle();
				bundle.putString("result", customerinforesult);
				bundle.putString("phone", phone_new);
				msg.setData(bundle);

				handler.sendMessage(msg);
			}
		}).start();
	}

	/**
	 * Deletes the stored number for the given slot on a new thread; index 1 or 2 selects code 1011
	 * or 1012, with the reply in the bundle under "result".
	 */
	private void do_url_del_phone(final int index, final String username,
			final String phone_old)
	{
		new Thread(new Runnable()
		{
			public void run()
			{
				HttpUtils httpUtils = new HttpUtils();
				Map<String, String> paramMap = new HashMap<String, String>();
				paramMap.put("phone_delete", String.valueOf(1));
				paramMap.put("yhm", username);
				paramMap.put("oldphone", phone_old);
				String customerinforesult = httpUtils
						.submitHttpRequestForString(ECApplication.USER_SAVE,
								paramMap, parentActivity);
				Message msg = handler.obtainMessage();
				if (index == 1)
				{
					msg.what = 1011;
				} else if (index == 2)
				{
					msg.what = 1012;
				}
				Bundle bundle = new Bundle();
				bundle.putString("result", customerinforesult);
				bundle.putString("phone", phone_old);
				msg.setData(bundle);

				handler.sendMessage(msg);
			}
		}).start();
	}

	/**
	 * Sends the tablet account together with the login user name and password on a new thread and
	 * posts the reply as msg.obj with code 2000.
	 */
	private void do_url_share(final String pad_user)
	{
		new Thread(new Runnable()
		{
			public void run()
			{
				HttpUtils httpUtils = new HttpUtils();
				Map<String, String> paramMap = new HashMap<String, String>();
				paramMap.put("pad_share", String.valueOf(1));
				paramMap.put("pad_user", pad_user);
				paramMap.put("yhm", ktad_app.getLogin_username());
				paramMap.put("mm", ktad_app.getLogin_password());
				String customerinforesult = httpUtils
						.submitHttpRequestForString(ECApplication.USER_SAVE,
								paramMap, parentActivity);
				Message msg = handler.obtainMessage();
				msg.what = 2000;
				msg.obj = customerinforesult;
				handler.sendMessage(msg);
			}
		}).start();
	}

	// 对话框调用
	private void dialog_save_password(final String pass1, final String pass2)
	{
		// Not cancelable, so the dialog closes only through its buttons; confirming opens the
		// progress dialog and starts do_url_password with the login user name.
		AlertDialog.Builder builder = new AlertDialog.Builder(parentActivity);
		builder.setMessage("确认保存密码吗?").setCancelable(false)
				.setPositiveButton("确认", new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int id)
					{
						ktad_app.start_pd(parentActivity, "", "保存中...");
						do_url_password(ktad_app.getLogin_username(), pass1,
								pass2);
					}
				}).setNegativeButton("取消", new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int id)
					{
						dialog.cancel();
					}
				});
		AlertDialog alert = builder.create();
		alert.show();
	}

	private void dialog_add_phone(final int index, final String phone,
			final String phone_old)
	{
		// Shows the number for confirmation; on confirm the progress dialog opens and
		// do_url_add_phone sends it together with the old number for that slot.
		AlertDialog.Builder builder = new AlertDialog.Builder(parentActivity);
		builder.setTitle("确认保存手机号吗?").setMessage(phone).setCancelable(false)
				.setPositiveButton("确认", new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int id)
					{
						ktad_app.start_pd(parentActivity, "", "保存中...");
						do_url_add_phone(index, ktad_app.getLogin_username(),
								phone, phone_old);
					}
				}).setNegativeButton("取消", new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int id)
					{
						dialog.cancel();
					}
				});
		AlertDialog alert = builder.create();
		alert.show();
	}

	private void dialog_del_phone(final int index, final String phone)
	{
		// On confirm the progress dialog opens and do_url_del_phone sends the stored number;
		// handler clears the matching slot only after an "ok" reply.
		AlertDialog.Builder builder = new AlertDialog.Builder(parentActivity);
		builder.setTitle("确认删除手机号吗?").setMessage(phone).setCancelable(false)
				.setPositiveButton("确认", new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int id)
					{
						ktad_app.start_pd(parentActivity, "", "删除中...");
						do_url_del_phone(index, ktad_app.getLogin_username(),
								phone);
					}
				}).setNegativeButton("取消", new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int id)
					{
						dialog.cancel();
					}
				});
		AlertDialog alert = builder.create();
		alert.show();
	}

	/**
	 * List adapter over the ListPhone rows, sharing the list object passed in rather than copying
	 * it, with the row position used as the item id.
	 */
	private class PhoneAdapter extends BaseAdapter
	{
		private List<ListPhone> list;
		private Context context;

		public List<ListPhone> getList()
		{
			return list;
		}

		public PhoneAdapter(Context context, List<ListPhone> list)
		{
			this.list = list;
			this.context = context;
		}

		@Override
		public int getCount()
		{
			return list.size();
		}

		@Override
		public Object getItem(int position)
		{
			return list.get(position);
		}

		@Override
		public long getItemId(int position)
		{
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{

			final ListPhone item = list.get(position);
			// Rows are inflated only when no recycled view is given; every widget is set on each
			// call so a reused row shows nothing left over from its previous item.
			if (convertView == null)
			{
				convertView = LayoutInflater.from(context).inflate(
						R.layout.ktad_phone_list_item, null);
			}
			((TextView) convertView.findViewById(R.id.tv_zxing_section_sequence))
					.setText(String.valueOf(item.id));
			((TextView) convertView.findViewById(R.id.tv_zxing_sectionname))
					.setText(item.mobile);
			((CheckBox) convertView.findViewById(R.id.item_cb_section))
					.setChecked(item.checked);

			return convertView;
		}

	}
}
