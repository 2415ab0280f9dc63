/*
 * Runs a grid puzzle in which cells are grouped by their background, and each group shows an
 * arithmetic operator and a target that the entered digits must meet, with no digit repeated along
 * a row or column. A board is built in a fixed order: initData adds empty cells, allBacks* picks a
 * background template, alliNums* fills the hidden digits into arrMsg and into each cell through
 * setMsg, and allFuhao* reads both to place operators and targets. Changing that order breaks the
 * later steps. Grid taps select a cell, number buttons write into it, and btnFinish rechecks rows,
 * columns and groups with the YuSuan methods. A Timer thread advances shared counters that
 * timerHandler displays, and onDestroy saves every cell to the "InitValue" preferences as
 * comma-joined strings that onCreate reads back.
 */
package cn.solrelin.entertainment.smartsudoku;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Game screen for a grid puzzle of size iCount by iCount. Cells are kept row by row in arrItem,
 * so cell i sits in row i / iCount and column i % iCount. Cell i + 1 is its right neighbour and
 * i + iCount the cell below it. The Finish checks depend on this layout and on
 * gridview.setNumColumns(iCount) wrapping rows at the same index.
 *
 * The board is iCount cells wide (3, 4 or 5). It is saved to the
 * "InitValue" preferences in onDestroy and restored in onCreate when IsNewPlay is set.
 */
public class MainActivity extends Activity {
	/**
	 * Message code the timer thread posts to timerHandler. The handler ignores any other what
	 * value.
	 */
	public final int MSG_TIMER = 4;
	/**
	 * Rebuilt by each board builder and by onCreate. Width, height and top margin are dp values
	 * multiplied by density, so the grid keeps its size in dp on any screen density.
	 */
	private RelativeLayout.LayoutParams params;
	/**
	 * Board width. It stays 0 until onCreate reads the stored "iCount" or a builder sets it.
	 * initData creates iCount*iCount cells, so this must be set before initData runs.
	 */
	private int iCount = 0;
	private ImageView imgbtnHand1, imgbtnHand2;
	private ImageView imgbtnHand;
	private ImageView imgbtnshuru;
	private Button btnFinish, btnPro, btnRefresh, btnSetUp;
	private ImageButton num1, num2, num3, num1_general, num2_general,
			num3_general, num4_general, num1_hard, num2_hard, num3_hard,
			num4_hard, num5_hard;
	private GridView gridview;
	private TextView tvWarn, tvtimeshow;
	/**
	 * iTime, iSec and iMiu are written by the timer thread. They are read on the main thread by
	 * timerHandler, by onDestroy when saving and by the restore path in onCreate. iTime counts
	 * hundredths and wraps at 100; iSec wraps at 60.
	 */
	private int iTime = 0;
	private int iSec;
	private int iMiu;
	/**
	 * IsDown is true while the settings panel is hidden and the clock row shows, and btnSelect
	 * flips it. isPlay mirrors the stored "IsPlay" flag. bHelp allows one hint per cell tap: the
	 * item click sets it and btnPro clears it once the hint is used.
	 */
	private boolean IsDown, isPlay, bHelp;
	/**
	 * Becomes true on the first cell tap of a board, and each builder resets it to false. Number
	 * buttons and the hint button do nothing while it is false, so nothing is written before a
	 * cell is chosen.
	 */
	private boolean bOnClick = false;
	/**
	 * iPosition1 and iDownBack1 hold the cell selected before the current one and the background
	 * it had. The item click restores that background before it highlights a new cell. iDownBack
	 * holds the current cell's background and is written back when a digit or a hint is applied.
	 */
	private int iPosition1 = 0, iDownBack1, iDownBack;
	private RelativeLayout layTime;
	private LinearLayout laySetup, num_layout, num_layout_general,
			num_layout_hard;
	/**
	 * Hints left on this board. Each builder resets it to 3, btnPro takes one per use and shows
	 * "X" plus the count, and onDestroy saves it as "iTiShi".
	 */
	private int iTiShiCiShu = 3;
	private ImageButton ImgBtnJunior, ImgBtnMiddle, ImgBtnHigh, ImgBtnMusic;
	/**
	 * IsNewPlay is true when the preferences hold a saved board, and onCreate then restores that
	 * board instead of generating one. num2 sets IsHelp during the tutorial so that the next
	 * Finish ends the tutorial with myDialog1. FirstRun is reloaded from preferences wherever it
	 * is tested, with default false in btnSelect and default true in num2 and onCreate.
	 */
	private boolean IsNewPlay, IsHelp, FirstRun;
	/**
	 * Reads the "InitValue" preferences. Every editor in this class writes to the same file with
	 * Activity.MODE_PRIVATE, so a value committed by one path is seen by the next read.
	 */
	private SharedPreferences myshaper;
	private SharedPreferences.Editor mEditor;
	private LinearLayout linefirst;
	private ImageButton ImgBtnHelp;
	/**
	 * Scratch list of candidate digits for a single cell while alliNums_general and alliNums_hard
	 * fill the grid. It is replaced for every cell and shuffled before its first entry is taken.
	 */
	private ArrayList<String> arrNum;
	private MyAdapter adapter;
	/**
	 * arrMsg holds each cell's hidden digit as a string in row-major order, so arrMsg.get(i)
	 * belongs to arrItem.get(i). The JiShuan methods and the single-cell branches of allFuhao*
	 * read it. arrNums holds the digits 1 to the width in shuffled order and seeds the first row.
	 */
	private ArrayList<String> arrMsg, arrNums;
	/**
	 * A 3-by-3 scratch grid that alliNums fills before copying it row by row into arrMsg.
	 */
	private int[][] iNums;
	/**
	 * Display density from DisplayMetrics. A dp size times this value gives pixels: 186 dp at 2.0
	 * gives 372 px.
	 */
	private float density;
	public ArrayList<tvInfo> arrItem;// 包含GridView上显示的值
	/**
	 * Digits for the 3-wide board. alliNums stores indices into this array and relies on the three
	 * indices summing to 3 to find the missing one.
	 */
	private int[] nums = { 1, 2, 3, };
	/**
	 * Index in arrItem of the selected cell. Number buttons and btnPro write to this cell. It
	 * keeps the last tapped index until a builder sets it back to 0.
	 */
	public int iPosition = 0;
	/**
	 * Holds whichever frame animation was started last. The tutorial reuses this one field for
	 * several image views in turn.
	 */
	private AnimationDrawable frameAnimation;

	private RelativeLayout lineHelpPic;
	/**
	 * At 0, each timer tick advances the clock; at 1, the clock is frozen. A cell tap sets 0,
	 * while the builders and btnFinish set 1. The clock therefore stays stopped after a check or a
	 * new board until the next tap.
	 */
	private int iGameState;// 判断游戏是否结束
	/**
	 * Created on the first cell tap and never replaced. One timer serves every later board, and a
	 * new board only zeroes the counters. onDestroy cancels it.
	 */
	private Timer timer;

	/**
	 * Created in a field initializer, so it is bound to the looper of the thread that constructs
	 * the activity, which is the main thread. The timer thread posts here because tvtimeshow may
	 * only be changed from the main thread.
	 */
	private Handler timerHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == MSG_TIMER) {
				// Zero-pads each counter to two digits, so iMiu 1, iSec 5 and iTime 7 show as
				// "01:05.07". The same fixed width is what lets myDialog compare best times
				// character by character.
				tvtimeshow.setText(String.format("%02d:%02d.%02d", iMiu, iSec,
						iTime));
			}

		}
	};

	// 每个物品点击事件
	private AdapterView.OnItemClickListener mItemClick = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View v, int position,
				long id) {
			// Permits one hint for this selection. btnPro requires this flag and clears it once
			// the hint is spent.
			bHelp = true;
			// The three size branches do the same thing; only iCount chooses which one runs.
			if (iCount == 3) {
				// On every tap after the first, the previously selected cell gets back the
				// background saved in iDownBack1, and its setTvSrc value is cleared before the new
				// cell is highlighted.
				if (bOnClick) {
					arrItem.get(iPosition1).setTvBack(iDownBack1);
					arrItem.get(iPosition1).setTvSrc(0);
					gridview.setAdapter(adapter);
				}
				bOnClick = true;
				// Saves the tapped cell's background before the cell is marked with R.anim.shuru,
				// so it can be put back when another cell is chosen or a digit is entered.
				iDownBack = arrItem.get(position).getTvBack();
				arrItem.get(position).setTvSrc(R.anim.shuru);
				if (adapter != null) {
					adapter.notifyDataSetChanged();
				}

				iPosition = position;
				// bOnClick was set just above, so this always records the tapped cell as the
				// previous selection for the next tap.
				if (bOnClick) {
					iPosition1 = iPosition;
					iDownBack1 = iDownBack;
				}

			}
			if (iCount == 4) {
				if (bOnClick) {
					arrItem.get(iPosition1).setTvBack(iDownBack1);
					arrItem.get(iPosition1).setTvSrc(0);

					gridview.setAdapter(adapter);
				}
				bOnClick = true;
				iDownBack = arrItem.get(position).getTvBack();
				arrItem.get(position).setTvSrc(R.anim.shuru);
				if (adapter != null) {
					adapter.notifyDataSetChanged();
				}
				iPosition = position;
				if (bOnClick) {
					iPosition1 = iPosition;
					iDownBack1 = iDownBack;
				}

			}
			if (iCount == 5) {
				if (bOnClick) {
					arrItem.get(iPosition1).setTvSrc(0);
					arrItem.get(iPosition1).setTvBack(iDownBack1);
					gridview.setAdapter(adapter);
				}
				bOnClick = true;
				iDownBack = arrItem.get(position).getTvBack();
				arrItem.get(position).setTvSrc(R.anim.shuru);
				if (adapter != null) {
					adapter.notifyDataSetChanged();
				}
				iPosition = position;
				if (bOnClick) {
					iPosition1 = iPosition;
					iDownBack1 = iDownBack;
				}

			}
			// A tap clears any warning left by the last check. Setting iGameState to 0 restarts a
			// clock that Finish or a builder had frozen.
			tvWarn.setText("");
			tvWarn.setBackgroundResource(0);
			iGameState = 0;
			// 开始计时
			if (timer == null) {
				// Runs with no initial delay and a 10 ms period on the Timer's own thread. The
				// task may therefore only change the counters, and it hands display work to
				// timerHandler.
				timer = new Timer();
				timer.scheduleAtFixedRate(new TimerTask() {
					public void run() {
						setTimer();
					}

					private void setTimer() {
						// While iGameState is 1 the task still runs every 10 ms, but it changes
						// nothing and posts nothing.
						if (iGameState == 0) {
							// iTime goes 0 to 99 and then wraps. Worked numbers: 100 runs of about
							// 10 ms each add one to iSec, and iSec wraps at 60, so the seconds
							// shown run 00 to 59.
							iTime = iTime + 1;
							if (iTime >= 100) {
								iTime = 0;
								iSec = iSec + 1;
								if (iSec >= 60) {
									iSec = 0;
									iMiu++;
								}
							}
							if (IsNewPlay) {
								iTime = iTime + 1;
								if (iTime >= 100) {
									iTime = 0;
									iSec = iSec + 1;
									if (iSec >= 60) {
										iSec = 0;
										iMiu++;
									}
								}
							}

							// Only the message code is sent. The handler reads the counters itself
							// when it runs, so it shows their values at that moment.
							timerHandler.sendEmptyMessage(MSG_TIMER);
						}
					}
				}, 0, 10);
			}

			// Rebinding the adapter makes the grid rebuild every cell view from the data, after
			// the notifyDataSetChanged above.
			gridview.setAdapter(adapter);

		}

	};
	/**
	 * Set by tapping the tutorial picture; num2 only advances the tutorial after that.
	 */
	private boolean bHelpPic = false;

	// 触屏事件
	private View.OnTouchListener mTouch = new View.OnTouchListener() {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// Consuming ACTION_MOVE stops the grid from scrolling under a drag. Returning false
			// for every other action leaves down and up events to the GridView, so item clicks
			// still arrive.
			if (MotionEvent.ACTION_MOVE == event.getAction()) {
				return true;
			}
			return false;
		}
	};

	// 点击事件
	private View.OnClickListener mClick = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			String str;
			// One listener serves every button and the tutorial picture. The view id picks the
			// branch, and any id not listed falls to default and does nothing.
			switch (v.getId()) {
			// Builds a new board at the current width, which also resets the hints, the clock and
			// the selection.
			case R.id.btnRefresh:
				if (iCount == 3) {
					jiandanmoshi();
				}
				if (iCount == 4) {
					zhongdengmoshi();

				}
				if (iCount == 5) {
					kunnanmoshi();

				}

				break;
			case R.id.btnSelect:
				// Read with default false. While a stored "FirstRun" is true, the settings panel
				// cannot be opened during the tutorial.
				FirstRun = myshaper.getBoolean("FirstRun", false);
				if (FirstRun) {
					break;
				}
				// Toggles between the clock row and the settings panel. When the panel opens, the
				// button for the current width gets its pressed drawable and the other two get
				// their normal styles.
				if (IsDown) {
					layTime.setVisibility(View.GONE);
					laySetup.setVisibility(View.VISIBLE);
					if (iCount == 3) {
						ImgBtnJunior.setBackgroundResource(R.drawable.junior_down);
						ImgBtnMiddle
								.setBackgroundResource(R.drawable.btnmeddlestyle);
						ImgBtnHigh.setBackgroundResource(R.drawable.btnhighstyle);
					}
					if (iCount == 4) {
						ImgBtnJunior
								.setBackgroundResource(R.drawable.btnjuniorstyle);
						ImgBtnMiddle.setBackgroundResource(R.drawable.meddle_down);
						ImgBtnHigh.setBackgroundResource(R.drawable.btnhighstyle);

					}
					if (iCount == 5) {
						ImgBtnJunior
								.setBackgroundResource(R.drawable.btnjuniorstyle);
						ImgBtnMiddle
								.setBackgroundResource(R.drawable.btnmeddlestyle);
						ImgBtnHigh.setBackgroundResource(R.drawable.high_down);

					}
					// The music button's drawable follows the stored "IsPlay" flag, which defaults
					// to on when the key is absent.
					isPlay = myshaper.getBoolean("IsPlay", true);
					if (isPlay) {
						ImgBtnMusic
								.setBackgroundResource(R.drawable.btnmusicstyle);
					} else {
						ImgBtnMusic
								.setBackgroundResource(R.drawable.music_down);
					}

					IsDown = false;
				} else {

					layTime.setVisibility(View.VISIBLE);
					laySetup.setVisibility(View.GONE);

					IsDown = true;
				}
				break;

			case R.id.btnPro:
				// A hint needs a selected cell and an unspent bHelp. Repeated presses without a
				// new cell tap give at most one hint.
				if (bOnClick && bHelp) {
					if (iTiShiCiShu > 0) {
						bHelp = false;
						iTiShiCiShu--;
						btnPro.setText("X" + Integer.toString(iTiShiCiShu));
						// Removes the selection marker and puts back the cell's saved background,
						// the same way for all three sizes, before the answer is shown.
						arrItem.get(iPosition).setTvSrc(0);
						if (iCount == 3) {
							arrItem.get(iPosition).setTvBack(iDownBack);
						}
						if (iCount == 4) {
							arrItem.get(iPosition).setTvBack(iDownBack);

						}
						if (iCount == 5) {
							arrItem.get(iPosition).setTvBack(iDownBack);
						}
						// The hint reads getMsg, the property alliNums* filled with the hidden
						// digit through setMsg, and copies it into the entered value. A p_
						// drawable is used in place of the one a number button sets.
						str = arrItem.get(iPosition).getMsg();
						if (str.equals("1")) {
							arrItem.get(iPosition).setMsgBack(R.drawable.p_one);
						}
						if (str.equals("2")) {
							arrItem.get(iPosition).setMsgBack(R.drawable.p_two);
						}
						if (str.equals("3")) {
							arrItem.get(iPosition)
									.setMsgBack(R.drawable.p_three);
						}
						if (str.equals("4")) {
							arrItem.get(iPosition).setMsgBack(R.drawable.p_four);
						}
						if (str.equals("5")) {
							arrItem.get(iPosition).setMsgBack(R.drawable.p_five);
						}
						arrItem.get(iPosition).setTvMsg(str);

						gridview.setAdapter(adapter);
					}
					// After the third hint the button switches to help_down. Later presses still
					// pass the bOnClick and bHelp test, but change nothing because iTiShiCiShu is
					// 0.
					if (iTiShiCiShu == 0) {
						btnPro.setBackgroundResource(R.drawable.help_down);
					}

				}

				break;
			case R.id.btnFinish:
				// During the tutorial, once num2 has set IsHelp, Finish does no checking and shows
				// myDialog1, which ends the tutorial.
				if (IsHelp && FirstRun) {
					myDialog1 dlg = new myDialog1(MainActivity.this,
							R.style.MyDialog);
					dlg.show();
					IsHelp = false;
					break;
				}

				// The 3-wide check runs in three stages. First, any cell whose getTvMsg is a
				// single space means the board is incomplete. Next, each cell is compared with the
				// later cells in its row and column. Last, each group's arithmetic is checked. b1
				// records repeats, b2 the arithmetic and b3 incompleteness.
				if (iCount == 3) {
					boolean b1 = true;// 横竖是否都没有重复的数字
					boolean b2 = true;// 算式是否都正确
					boolean b3 = false;// 是否有未填写的格子
					// Freezes the clock for the check. It stays frozen until the next cell tap,
					// whatever the outcome.
					iGameState = 1;
					// One unfilled cell is enough. b1 and b2 are forced false so that the warning
					// below reports an incomplete board rather than a wrong one.
					for (int i = 0; i < 9; i++) {
						if (arrItem.get(i).getTvMsg().equals(" ")) {
							b3 = true;
							b1 = false;
							b2 = false;
							break;
						}
					}
					if (!b3) {
						for (int i = 0; i < 9; i++) {
							// Row check. A first-column cell is compared with the next two cells,
							// a second-column cell with the next one, and the last column has
							// nothing to its right. For the row starting at 3, that compares 3
							// with 4, 3 with 5 and 4 with 5, each pair once.
							switch (i) {
							case 0:
							case 3:
							case 6:
								if (arrItem.get(i).getTvMsg()
										.equals(arrItem.get(i + 1).getTvMsg())
										|| arrItem
												.get(i)
												.getTvMsg()
												.equals(arrItem.get(i + 2)
														.getTvMsg())) {
									b1 = false;
								}
								break;
							case 1:
							case 4:
							case 7:
								if (arrItem.get(i).getTvMsg()
										.equals(arrItem.get(i + 1).getTvMsg()))// 与右侧邻居为同一个数字
								{
									b1 = false;
								}
								break;
							case 2:

								break;
							case 5:

								break;

							case 8:
							default:
								break;
							}
							// Column check on the same pattern with steps of 3. Cells 0 to 2 are
							// compared with the cells 3 and 6 below them, cells 3 to 5 with the
							// cell 3 below, and the bottom row with nothing.
							switch (i) {
							case 0:
							case 1:
							case 2:
								if (arrItem.get(i).getTvMsg()
										.equals(arrItem.get(i + 3).getTvMsg())
										|| arrItem
												.get(i)
												.getTvMsg()
												.equals(arrItem.get(i + 6)
														.getTvMsg())) {
									b1 = false;
								}
								break;
							case 3:
							case 4:
							case 5:

								if (arrItem.get(i).getTvMsg()
										.equals(arrItem.get(i + 3).getTvMsg()))// 与下面邻居为同一个数字
								{
									b1 = false;
								}
								break;
							case 6:

								break;
							case 7:

								break;
							case 8:
							default:
								break;
							}

							// Group check. The first shape whose cells all share cell i's
							// background is taken as cell i's group. The YuSuan methods test the
							// entered digits against cell i's operator and target. The partner
							// cells are marked with setBool(false) so that the loop skips them
							// when it reaches them.
							switch (i) {
							case 0:
								// isBool false means an earlier cell, either here or in allFuhao
								// when the board was built, already took this cell into its group.
								// Such a cell counts as passing.
								if (arrItem.get(i).isBool() == false) {
									b2 = true;
									break;
								}
								// Worked example: cells 0, 1 and 2 share a background, cell 0's
								// operator is "+" and its target is "6". Entries 1, 2 and 3 give
								// 1+2+3 = 6, so the group passes.
								if (arrItem.get(i).getTvBack() == arrItem.get(
										i + 1).getTvBack()
										&& arrItem.get(i).getTvBack() == arrItem
												.get(i + 2).getTvBack()) {

									b2 = YuSuan_general(i, i + 1, i + 2);
									arrItem.get(i + 1).setBool(false);
									arrItem.get(i + 2).setBool(false);
								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 3).getTvBack()
										&& arrItem.get(i).getTvBack() == arrItem
												.get(i + 4).getTvBack()) {

									b2 = YuSuan_general(i, i + 3, i + 4);
									arrItem.get(i + 3).setBool(false);
									arrItem.get(i + 4).setBool(false);
								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 1).getTvBack()
										&& arrItem.get(i).getTvBack() == arrItem
												.get(i + 4).getTvBack()) {
									b2 = YuSuan_general(i, i + 1, i + 4);
									arrItem.get(i + 1).setBool(false);
									arrItem.get(i + 4).setBool(false);
								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 3).getTvBack()
										&& arrItem.get(i).getTvBack() == arrItem
												.get(i + 6).getTvBack()) {
									b2 = YuSuan_general(i, i + 3, i + 6);
									arrItem.get(i + 3).setBool(false);
									arrItem.get(i + 6).setBool(false);

								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 1).getTvBack()
										&& arrItem.get(i).getTvBack() == arrItem
												.get(i + 3).getTvBack()) {
									b2 = YuSuan_general(i, i + 1, i + 3);
									arrItem.get(i + 1).setBool(false);
									arrItem.get(i + 3).setBool(false);

								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 1).getTvBack()) {
									// Pairs are tried only after every three-cell shape from this
									// cell has failed. A pair is therefore never split out of a
									// larger group that starts at the same cell.
									b2 = YuSuan(i, i + 1);
									arrItem.get(i + 1).setBool(false);

								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 3).getTvBack()) {
									b2 = YuSuan(i, i + 3);
									arrItem.get(i + 3).setBool(false);

								} else {
									// A cell with no same-background neighbour is a single-cell
									// group. Its entry must equal its stored target as a string,
									// for example entry "2" with target "2".
									if (!arrItem.get(i).getTvResult()
											.equals(arrItem.get(i).getTvMsg())) {
										b2 = false;
									}
								}
								break;

							case 1:
								if (arrItem.get(i).isBool() == false) {
									b2 = true;
									break;
								}
								if (arrItem.get(i).getTvBack() == arrItem.get(
										i + 3).getTvBack()
										&& arrItem.get(i).getTvBack() == arrItem
												.get(i + 6).getTvBack()) {
									b2 = YuSuan_general(i, i + 3, i + 6);

									arrItem.get(i + 3).setBool(false);
									arrItem.get(i + 6).setBool(false);

								} else if (arrItem.get(i).getTvBack() == arrItem.get(
										i + 3).getTvBack()
										&& arrItem.get(i).getTvBack() == arrItem
												.get(i + 4).getTvBack()) {
									b2 = YuSuan_general(i, i + 3, i + 4);

									arrItem.get(i + 3).setBool(false);
									arrItem.get(i + 4).setBool(false);

								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 1).getTvBack()
										&& arrItem.get(i).getTvBack() == arrItem
												.get(i + 4).getTvBack()) {
									b2 = YuSuan_general(i, i + 1, i + 4);

									arrItem.get(i + 1).setBool(false);
									arrItem.get(i + 4).setBool(false);

								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 1).getTvBack()
										&& arrItem.get(i).getTvBack() == arrItem
												.get(i + 3).getTvBack()) {
									b2 = YuSuan_general(i, i + 1, i + 3);

									arrItem.get(i + 1).setBool(false);
									arrItem.get(i + 3).setBool(false);
								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 1).getTvBack()) {
									b2 = YuSuan(i, i + 1);

									arrItem.get(i + 1).setBool(false);
								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 3).getTvBack()) {
									b2 = YuSuan(i, i + 3);
									arrItem.get(i + 3).setBool(false);

								} else {
									if (!arrItem.get(i).getTvResult()
											.equals(arrItem.get(i).getTvMsg())) {
										b2 = false;
									}
								}
								break;
							case 2:
								if (arrItem.get(i).isBool() == false) {
									b2 = true;
									break;
								}
								if (arrItem.get(i).getTvBack() == arrItem.get(
										i + 3).getTvBack()
										&& arrItem.get(i).getTvBack() == arrItem
												.get(i + 6).getTvBack()) {
									b2 = YuSuan_general(i, i + 3, i + 6);

									arrItem.get(i + 3).setBool(false);
									arrItem.get(i + 6).setBool(false);

								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 3).getTvBack()) {
									b2 = YuSuan(i, i + 3);

									arrItem.get(i + 3).setBool(false);

								} else {
									if (!arrItem.get(i).getTvResult()
											.equals(arrItem.get(i).getTvMsg())) {
										b2 = false;
									}
								}
								break;
							case 3:
								if (arrItem.get(i).isBool() == false) {
									b2 = true;
									break;
								}
								if (arrItem.get(i).getTvBack() == arrItem.get(
										i + 1).getTvBack()
										&& arrItem.get(i).getTvBack() == arrItem
												.get(i + 2).getTvBack()) {
									b2 = YuSuan_general(i, i + 1, i + 2);

									arrItem.get(i + 1).setBool(false);
									arrItem.get(i + 2).setBool(false);

								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 1).getTvBack()
										&& arrItem.get(i).getTvBack() == arrItem
												.get(i + 4).getTvBack()) {
									b2 = YuSuan_general(i, i + 1, i + 4);

									arrItem.get(i + 1).setBool(false);
									arrItem.get(i + 4).setBool(false);

								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 3).getTvBack()
										&& arrItem.get(i).getTvBack() == arrItem
												.get(i + 4).getTvBack()) {
									b2 = YuSuan_general(i, i + 3, i + 4);

									arrItem.get(i + 3).setBool(false);
									arrItem.get(i + 4).setBool(false);

								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 1).getTvBack()
										&& arrItem.get(i).getTvBack() == arrItem
												.get(i + 3).getTvBack()) {
									b2 = YuSuan_general(i, i + 1, i + 3);

									arrItem.get(i + 1).setBool(false);
									arrItem.get(i + 3).setBool(false);

								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 1).getTvBack()) {
									b2 = YuSuan(i, i + 1);

									arrItem.get(i + 1).setBool(false);
								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 3).getTvBack()) {
									b2 = YuSuan(i, i + 3);
									arrItem.get(i + 3).setBool(false);

								} else {
									if (!arrItem.get(i).getTvResult()
											.equals(arrItem.get(i).getTvMsg())) {
										b2 = false;
									}
								}
								break;
							case 4:
								if (arrItem.get(i).isBool() == false) {
									b2 = true;
									break;
								}
								if (arrItem.get(i).getTvBack() == arrItem.get(
										i + 1).getTvBack()
										&& arrItem.get(i).getTvBack() == arrItem
												.get(i + 4).getTvBack()) {
									b2 = YuSuan_general(i, i + 1, i + 4);

									arrItem.get(i + 1).setBool(false);
									arrItem.get(i + 4).setBool(false);

								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 3).getTvBack()
										&& arrItem.get(i).getTvBack() == arrItem
												.get(i + 4).getTvBack()) {
									b2 = YuSuan_general(i, i + 3, i + 4);

									arrItem.get(i + 3).setBool(false);
									arrItem.get(i + 4).setBool(false);

								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 1).getTvBack()
										&& arrItem.get(i).getTvBack() == arrItem
												.get(i + 3).getTvBack()) {
									b2 = YuSuan_general(i, i + 1, i + 3);

									arrItem.get(i + 1).setBool(false);
									arrItem.get(i + 3).setBool(false);

								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 1).getTvBack()) {
									b2 = YuSuan(i, i + 1);

									arrItem.get(i + 1).setBool(false);
								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 3).getTvBack()) {
									b2 = YuSuan(i, i + 3);

									arrItem.get(i + 3).setBool(false);
								} else {
									if (!arrItem.get(i).getTvResult()
											.equals(arrItem.get(i).getTvMsg())) {
										b2 = false;
									}
								}
								break;
							case 5:
								if (arrItem.get(i).isBool() == false) {
									b2 = true;
									break;
								}
								if (arrItem.get(i).getTvBack() == arrItem.get(
										i + 3).getTvBack()) {
									b2 = YuSuan(i, i + 3);

									arrItem.get(i + 3).setBool(false);

								} else {
									if (!arrItem.get(i).getTvResult()
											.equals(arrItem.get(i).getTvMsg())) {
										b2 = false;
									}
								}

								break;
							case 6:
								if (arrItem.get(i).isBool() == false) {
									b2 = true;
									break;
								}
								if (arrItem.get(i).getTvBack() == arrItem.get(
										i + 1).getTvBack()
										&& arrItem.get(i).getTvBack() == arrItem
												.get(i + 2).getTvBack()) {

									b2 = YuSuan_general(i, i + 1, i + 2);

									arrItem.get(i + 1).setBool(false);
									arrItem.get(i + 2).setBool(false);

								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 1).getTvBack()) {
									b2 = YuSuan(i, i + 1);

									arrItem.get(i + 1).setBool(false);

								} else {
									if (!arrItem.get(i).getTvResult()
											.equals(arrItem.get(i).getTvMsg())) {
										b2 = false;
									}
								}
								break;
							case 7:
								if (arrItem.get(i).isBool() == false) {
									b2 = true;
									break;
								}
								if (arrItem.get(i).getTvBack() == arrItem.get(
										i + 1).getTvBack()) {

									b2 = YuSuan(i, i + 1);

									arrItem.get(i + 1).setBool(false);

								} else {
									if (!arrItem.get(i).getTvResult()
											.equals(arrItem.get(i).getTvMsg())) {
										b2 = false;
									}
								}
								break;
							case 8:
								if (arrItem.get(i).isBool() == false) {
									b2 = true;
									break;
								}
								if (arrItem.get(i).getTvResult()
										.equals(arrItem.get(i).getTvMsg())) {
								} else {
									b2 = false;
								}
								break;
							default:
								break;
							}
							// Each case overwrites b2, so the loop must stop at the first failing
							// group. Without this break, a later passing cell would set b2 back to
							// true and hide the failure.
							if (!b2)
								break;
						}
					}

					// On success, myDialog shows the elapsed time. Otherwise tvWarn shows one of
					// two string resources, chosen by whether the board was incomplete.
					if (b1 && b2) {
						iGameState = 1;
						myDialog dlg = new myDialog(MainActivity.this,
								R.style.MyDialog);

						dlg.show();

					} else {
						if (b3) {
							tvWarn.setText(" "
									+ getString(R.string.tishiwanzheng));
							tvWarn.setBackgroundResource(R.drawable.cuowutishi);
						} else {
							tvWarn.setText(" " + getString(R.string.tishicuowu));
							tvWarn.setBackgroundResource(R.drawable.cuowutishi);
						}

					}

				}
				// 4X4
				if (iCount == 4) {

					// The 4-wide check follows the same three stages as the 3-wide one, with steps
					// of 1 and 4. Instead of isBool, it records claimed cells in local flags, so
					// it leaves the cells' stored flags unchanged.
					boolean b1 = true;// 横竖是否都没有重复的数字
					boolean b2 = true;// 算式是否都正确
					boolean b3 = false;// 是否有未填写的格子
					// The flags b11 to b151 are set when a group claims a later cell: b11 marks
					// cell 1, b41 cell 4 and b151 cell 15, as the case labels that test them show.
					// A flagged cell passes without a check. Cell 0 has no flag because no earlier
					// cell can claim it.
					boolean b11 = false;
					boolean b21 = false;
					boolean b31 = false;
					boolean b41 = false;
					boolean b51 = false;
					boolean b61 = false;
					boolean b71 = false;
					boolean b81 = false;
					boolean b91 = false;
					boolean b101 = false;
					boolean b111 = false;
					boolean b121 = false;
					boolean b131 = false;
					boolean b141 = false;
					boolean b151 = false;
					iGameState = 1;
					// A cell showing a single space counts as unfilled and stops the scan at once.
					for (int i = 0; i < 16; i++) {
						if (arrItem.get(i).getTvMsg().equals(" ")) {
							b3 = true;
							b1 = false;
							b2 = false;
							break;
						}
					}
					if (!b3) {
						for (int i = 0; i < 16; i++) {
							switch (i) {
							// Row check. First-column cells are compared with the next three
							// cells, second-column cells with the next two and third-column cells
							// with the next one, so each pair in a row is compared once.
							case 0:
							case 4:
							case 8:
							case 12:
								if (arrItem.get(i).getTvMsg()
										.equals(arrItem.get(i + 1).getTvMsg())
										|| arrItem
												.get(i)
												.getTvMsg()
												.equals(arrItem.get(i + 2)
														.getTvMsg())
										|| arrItem
												.get(i)
												.getTvMsg()
												.equals(arrItem.get(i + 3)
														.getTvMsg())) {
									b1 = false;
								}
								break;
							case 1:
							case 5:
							case 9:
							case 13:
								if (arrItem.get(i).getTvMsg()
										.equals(arrItem.get(i + 1).getTvMsg())
										|| arrItem
												.get(i)
												.getTvMsg()
												.equals(arrItem.get(i + 2)
														.getTvMsg())) {
									b1 = false;
								}
								break;
							case 2:
							case 6:
							case 10:
							case 14:
								if (arrItem.get(i).getTvMsg()
										.equals(arrItem.get(i + 1).getTvMsg())) {
									b1 = false;
								}
								break;
							case 3:
							case 7:
							case 11:
							case 15:
							default:
								break;
							}
							switch (i) {
							// Column check. Row 0 cells are compared with the cells 4, 8 and 12
							// below them, row 1 cells with the cells 4 and 8 below, and row 2
							// cells with the cell 4 below. The bottom row has nothing below it.
							case 0:
							case 1:
							case 2:
							case 3:
								if (arrItem.get(i).getTvMsg()
										.equals(arrItem.get(i + 4).getTvMsg())
										|| arrItem
												.get(i)
												.getTvMsg()
												.equals(arrItem.get(i + 8)
														.getTvMsg())
										|| arrItem
												.get(i)
												.getTvMsg()
												.equals(arrItem.get(i + 12)
														.getTvMsg())) {
									b1 = false;
								}
								break;
							case 4:
							case 5:
							case 6:
							case 7:
								if (arrItem.get(i).getTvMsg()
										.equals(arrItem.get(i + 4).getTvMsg())
										|| arrItem
												.get(i)
												.getTvMsg()
												.equals(arrItem.get(i + 8)
														.getTvMsg())) {
									b1 = false;
								}
								break;
							case 8:
							case 9:
							case 10:
							case 11:
								if (arrItem.get(i).getTvMsg()
										.equals(arrItem.get(i + 4).getTvMsg())) {
									b1 = false;
								}
								break;
							case 12:
							case 13:
							case 14:
							case 15:
							default:
								break;
							}

							switch (i) {
							// Cell 0 tries the same shapes in the same order as case 0 of
							// allFuhao_general: +1 and +2, +4 and +8, +1 and +5, +4 and +5, +4 and
							// +1, then the pairs +1 and +4. The order matters because the first
							// match decides which cells are checked together.
							case 0:
								if (arrItem.get(i).getTvBack() == arrItem.get(
										i + 1).getTvBack()
										&& arrItem.get(i).getTvBack() == arrItem
												.get(i + 2).getTvBack()) {
									b2 = YuSuan_general(i, i + 1, i + 2);
									b11 = true;
									b21 = true;
								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 4).getTvBack()
										&& arrItem.get(i).getTvBack() == arrItem
												.get(i + 8).getTvBack()) {
									b2 = YuSuan_general(i, i + 4, i + 8);
									b41 = true;
									b81 = true;

								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 1).getTvBack()
										&& arrItem.get(i).getTvBack() == arrItem
												.get(i + 5).getTvBack()) {
									b2 = YuSuan_general(i, i + 1, i + 5);
									b11 = true;
									b51 = true;

								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 4).getTvBack()
										&& arrItem.get(i).getTvBack() == arrItem
												.get(i + 5).getTvBack()) {
									b2 = YuSuan_general(i, i + 4, i + 5);
									b41 = true;
									b51 = true;

								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 4).getTvBack()
										&& arrItem.get(i).getTvBack() == arrItem
												.get(i + 1).getTvBack()) {
									b2 = YuSuan_general(i, i + 4, i + 1);
									b11 = true;
									b41 = true;

								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 1).getTvBack()) {
									b2 = YuSuan_general1(i, i + 1);
									b11 = true;

								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 4).getTvBack()) {
									b2 = YuSuan_general1(i, i + 4);
									b41 = true;

								} else {

									if (!arrItem.get(i).getTvResult()
											.equals(arrItem.get(i).getTvMsg())) {
										b2 = false;
									}
								}
								break;

							case 1:
								// When b11 shows that cell 0's group claimed cell 1, this cell
								// passes without a check.
								if (b11) {
									b2 = true;
									break;
								}
								if (arrItem.get(i).getTvBack() == arrItem.get(
										i + 1).getTvBack()
										&& arrItem.get(i).getTvBack() == arrItem
												.get(i + 2).getTvBack()) {
									b2 = YuSuan_general(i, i + 1, i + 2);
									b21 = true;
									b31 = true;
								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 4).getTvBack()
										&& arrItem.get(i).getTvBack() == arrItem
												.get(i + 8).getTvBack()) {
									b2 = YuSuan_general(i, i + 4, i + 8);
									b51 = true;
									b91 = true;
								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 1).getTvBack()
										&& arrItem.get(i).getTvBack() == arrItem
												.get(i + 5).getTvBack()) {
									b2 = YuSuan_general(i, i + 1, i + 5);
									b21 = true;
									b61 = true;
								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 4).getTvBack()
										&& arrItem.get(i).getTvBack() == arrItem
												.get(i + 5).getTvBack()) {
									b2 = YuSuan_general(i, i + 4, i + 5);
									b51 = true;
									b61 = true;
								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 4).getTvBack()
										&& arrItem.get(i).getTvBack() == arrItem
												.get(i + 1).getTvBack()) {
									b2 = YuSuan_general(i, i + 4, i + 1);
									b21 = true;
									b51 = true;
								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 1).getTvBack()) {
									b2 = YuSuan_general1(i, i + 1);
									b21 = true;

								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 4).getTvBack()) {
									b2 = YuSuan_general1(i, i + 4);
									b51 = true;
								} else {
									if (!arrItem.get(i).getTvResult()
											.equals(arrItem.get(i).getTvMsg())) {
										b2 = false;
									}
								}
								break;
							case 2:
								if (b21) {
									b2 = true;
									break;
								}

								if (arrItem.get(i).getTvBack() == arrItem.get(
										i + 4).getTvBack()
										&& arrItem.get(i).getTvBack() == arrItem
												.get(i + 8).getTvBack()) {
									b2 = YuSuan_general(i, i + 4, i + 8);
									b61 = true;
									b101 = true;
								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 1).getTvBack()
										&& arrItem.get(i).getTvBack() == arrItem
												.get(i + 5).getTvBack()) {
									b2 = YuSuan_general(i, i + 1, i + 5);
									b31 = true;
									b71 = true;
								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 4).getTvBack()
										&& arrItem.get(i).getTvBack() == arrItem
												.get(i + 5).getTvBack()) {
									b2 = YuSuan_general(i, i + 4, i + 5);
									b61 = true;
									b71 = true;
								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 4).getTvBack()
										&& arrItem.get(i).getTvBack() == arrItem
												.get(i + 1).getTvBack()) {
									b2 = YuSuan_general(i, i + 4, i + 1);
									b31 = true;
									b61 = true;
								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 1).getTvBack()) {
									b2 = YuSuan_general1(i, i + 1);
									b31 = true;

								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 4).getTvBack()) {
									b2 = YuSuan_general1(i, i + 4);
									b61 = true;
								} else {

									if (!arrItem.get(i).getTvResult()
											.equals(arrItem.get(i).getTvMsg())) {
										b2 = false;
									}
								}
								break;
							case 3:
								if (b31) {
									b2 = true;
									break;
								}

								if (arrItem.get(i).getTvBack() == arrItem.get(
										i + 4).getTvBack()
										&& arrItem.get(i).getTvBack() == arrItem
												.get(i + 8).getTvBack()) {
									b2 = YuSuan_general(i, i + 4, i + 8);
									b71 = true;
									b111 = true;
								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 4).getTvBack()) {
									b2 = YuSuan_general1(i, i + 4);
									b71 = true;
								} else {

									if (!arrItem.get(i).getTvResult()
											.equals(arrItem.get(i).getTvMsg())) {
										b2 = false;
									}
								}

								break;
							case 4:
								if (b41) {
									b2 = true;
									break;
								}
								if (arrItem.get(i).getTvBack() == arrItem.get(
										i + 1).getTvBack()
										&& arrItem.get(i).getTvBack() == arrItem
												.get(i + 2).getTvBack()) {
									b2 = YuSuan_general(i, i + 1, i + 2);
									b51 = true;
									b61 = true;
								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 4).getTvBack()
										&& arrItem.get(i).getTvBack() == arrItem
												.get(i + 8).getTvBack()) {
									b2 = YuSuan_general(i, i + 4, i + 8);
									b81 = true;
									b121 = true;
								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 1).getTvBack()
										&& arrItem.get(i).getTvBack() == arrItem
												.get(i + 5).getTvBack()) {
									b2 = YuSuan_general(i, i + 1, i + 5);
									b51 = true;
									b91 = true;
								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 4).getTvBack()
										&& arrItem.get(i).getTvBack() == arrItem
												.get(i + 5).getTvBack()) {
									b2 = YuSuan_general(i, i + 4, i + 5);
									b81 = true;
									b91 = true;
								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 4).getTvBack()
										&& arrItem.get(i).getTvBack() == arrItem
												.get(i + 1).getTvBack()) {
									b2 = YuSuan_general(i, i + 4, i + 1);
									b51 = true;
									b81 = true;
								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 1).getTvBack()) {
									b2 = YuSuan_general1(i, i + 1);
									b51 = true;

								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 4).getTvBack()) {
									b2 = YuSuan_general1(i, i + 4);
									b81 = true;
								} else {
									if (!arrItem.get(i).getTvResult()
											.equals(arrItem.get(i).getTvMsg())) {
										b2 = false;
									}
								}
								break;
							case 5:
								if (b51) {
									b2 = true;
									break;
								}

								if (arrItem.get(i).getTvBack() == arrItem.get(
										i + 1).getTvBack()
										&& arrItem.get(i).getTvBack() == arrItem
												.get(i + 2).getTvBack()) {
									b2 = YuSuan_general(i, i + 1, i + 2);
									b61 = true;
									b71 = true;
								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 4).getTvBack()
										&& arrItem.get(i).getTvBack() == arrItem
												.get(i + 8).getTvBack()) {
									b2 = YuSuan_general(i, i + 4, i + 8);
									b91 = true;
									b131 = true;
								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 1).getTvBack()
										&& arrItem.get(i).getTvBack() == arrItem
												.get(i + 5).getTvBack()) {
									b2 = YuSuan_general(i, i + 1, i + 5);
									b61 = true;
									b101 = true;
								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 4).getTvBack()
										&& arrItem.get(i).getTvBack() == arrItem
												.get(i + 5).getTvBack()) {
									b2 = YuSuan_general(i, i + 4, i + 5);
									b91 = true;
									b101 = true;
								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 4).getTvBack()
										&& arrItem.get(i).getTvBack() == arrItem
												.get(i + 1).getTvBack()) {
									b2 = YuSuan_general(i, i + 4, i + 1);
									b61 = true;
									b91 = true;
								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 1).getTvBack()) {
									b2 = YuSuan_general1(i, i + 1);
									b61 = true;

								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 4).getTvBack()) {
									b2 = YuSuan_general1(i, i + 4);
									b91 = true;
								} else {
									if (!arrItem.get(i).getTvResult()
											.equals(arrItem.get(i).getTvMsg())) {
										b2 = false;
									}
								}

								break;
							case 6:
								if (b61) {
									b2 = true;
									break;
								}
								if (arrItem.get(i).getTvBack() == arrItem.get(
										i + 4).getTvBack()
										&& arrItem.get(i).getTvBack() == arrItem
												.get(i + 8).getTvBack()) {
									b2 = YuSuan_general(i, i + 4, i + 8);
									b101 = true;
									b141 = true;
								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 1).getTvBack()
										&& arrItem.get(i).getTvBack() == arrItem
												.get(i + 5).getTvBack()) {
									b2 = YuSuan_general(i, i + 1, i + 5);
									b71 = true;
									b111 = true;
								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 4).getTvBack()
										&& arrItem.get(i).getTvBack() == arrItem
												.get(i + 5).getTvBack()) {
									b2 = YuSuan_general(i, i + 4, i + 5);
									b101 = true;
									b111 = true;
								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 4).getTvBack()
										&& arrItem.get(i).getTvBack() == arrItem
												.get(i + 1).getTvBack()) {
									b2 = YuSuan_general(i, i + 4, i + 1);
									b101 = true;
									b71 = true;
								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 1).getTvBack()) {
									b2 = YuSuan_general1(i, i + 1);
									b71 = true;

								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 4).getTvBack()) {
									b2 = YuSuan_general1(i, i + 4);
									b101 = true;
								} else {

									if (!arrItem.get(i).getTvResult()
											.equals(arrItem.get(i).getTvMsg())) {
										b2 = false;
									}
								}
								break;
							case 7:
								if (b71) {
									b2 = true;
									break;
								}
								if (arrItem.get(i).getTvBack() == arrItem.get(
										i + 4).getTvBack()
										&& arrItem.get(i).getTvBack() == arrItem
												.get(i + 8).getTvBack()) {
									b2 = YuSuan_general(i, i + 4, i + 8);
									b111 = true;
									b151 = true;
								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 4).getTvBack()) {
									b2 = YuSuan_general1(i, i + 4);
									b111 = true;

								} else {
									if (!arrItem.get(i).getTvResult()
											.equals(arrItem.get(i).getTvMsg())) {
										b2 = false;
									}
								}
								break;
							case 8:
								if (b81) {
									b2 = true;
									break;
								}
								if (arrItem.get(i).getTvBack() == arrItem.get(
										i + 1).getTvBack()
										&& arrItem.get(i).getTvBack() == arrItem
												.get(i + 2).getTvBack()) {
									b2 = YuSuan_general(i, i + 1, i + 2);
									b91 = true;
									b101 = true;
								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 1).getTvBack()
										&& arrItem.get(i).getTvBack() == arrItem
												.get(i + 5).getTvBack()) {
									b2 = YuSuan_general(i, i + 1, i + 5);
									b91 = true;
									b131 = true;
								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 4).getTvBack()
										&& arrItem.get(i).getTvBack() == arrItem
												.get(i + 5).getTvBack()) {
									b2 = YuSuan_general(i, i + 4, i + 5);
									b121 = true;
									b131 = true;
								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 4).getTvBack()
										&& arrItem.get(i).getTvBack() == arrItem
												.get(i + 1).getTvBack()) {
									b2 = YuSuan_general(i, i + 4, i + 1);
									b121 = true;
									b91 = true;
								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 1).getTvBack()) {
									b2 = YuSuan_general1(i, i + 1);
									b91 = true;

								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 4).getTvBack()) {
									b2 = YuSuan_general1(i, i + 4);
									b121 = true;
								} else {
									if (!arrItem.get(i).getTvResult()
											.equals(arrItem.get(i).getTvMsg())) {
										b2 = false;
									}
								}
								break;
							case 9:
								if (b91) {
									b2 = true;
									break;
								}
								if (arrItem.get(i).getTvBack() == arrItem.get(
										i + 1).getTvBack()
										&& arrItem.get(i).getTvBack() == arrItem
												.get(i + 2).getTvBack()) {
									b2 = YuSuan_general(i, i + 1, i + 2);
									b101 = true;
									b111 = true;
								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 1).getTvBack()
										&& arrItem.get(i).getTvBack() == arrItem
												.get(i + 5).getTvBack()) {
									b2 = YuSuan_general(i, i + 1, i + 5);
									b101 = true;
									b141 = true;
								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 4).getTvBack()
										&& arrItem.get(i).getTvBack() == arrItem
												.get(i + 5).getTvBack()) {
									b2 = YuSuan_general(i, i + 4, i + 5);
									b131 = true;
									b141 = true;
								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 4).getTvBack()
										&& arrItem.get(i).getTvBack() == arrItem
												.get(i + 1).getTvBack()) {
									b2 = YuSuan_general(i, i + 4, i + 1);
									b131 = true;
									b101 = true;
								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 1).getTvBack()) {
									b2 = YuSuan_general1(i, i + 1);
									b101 = true;

								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 4).getTvBack()) {
									b2 = YuSuan_general1(i, i + 4);
									b131 = true;
								} else {

									if (!arrItem.get(i).getTvResult()
											.equals(arrItem.get(i).getTvMsg())) {
										b2 = false;
									}
								}
								break;
							case 10:
								if (b101) {
									b2 = true;
									break;
								}
								if (arrItem.get(i).getTvBack() == arrItem.get(
										i + 1).getTvBack()
										&& arrItem.get(i).getTvBack() == arrItem
												.get(i + 5).getTvBack()) {
									b2 = YuSuan_general(i, i + 1, i + 5);
									b111 = true;
									b151 = true;
								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 4).getTvBack()
										&& arrItem.get(i).getTvBack() == arrItem
												.get(i + 5).getTvBack()) {
									b2 = YuSuan_general(i, i + 4, i + 5);
									b141 = true;
									b151 = true;
								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 4).getTvBack()
										&& arrItem.get(i).getTvBack() == arrItem
												.get(i + 1).getTvBack()) {
									b2 = YuSuan_general(i, i + 4, i + 1);
									b141 = true;
									b111 = true;
								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 1).getTvBack()) {
									b2 = YuSuan_general1(i, i + 1);
									b111 = true;

								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 4).getTvBack()) {
									b2 = YuSuan_general1(i, i + 4);
									b141 = true;
								} else {
									if (!arrItem.get(i).getTvResult()
											.equals(arrItem.get(i).getTvMsg())) {
										b2 = false;
									}
								}

								break;

							case 11:
								if (b111) {
									b2 = true;
									break;
								}
								if (arrItem.get(i).getTvBack() == arrItem.get(
										i + 4).getTvBack()) {
									b2 = YuSuan_general1(i, i + 4);
									b151 = true;

								} else {
									if (!arrItem.get(i).getTvResult()
											.equals(arrItem.get(i).getTvMsg())) {
										b2 = false;
									}
								}
								break;
							case 12:
								if (b121) {
									b2 = true;
									break;
								}

								if (arrItem.get(i).getTvBack() == arrItem.get(
										i + 1).getTvBack()
										&& arrItem.get(i).getTvBack() == arrItem
												.get(i + 2).getTvBack()) {
									b2 = YuSuan_general(i, i + 1, i + 2);
									b131 = true;
									b141 = true;
								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 1).getTvBack()) {
									b2 = YuSuan_general1(i, i + 1);
									b131 = true;

								} else {

									if (!arrItem.get(i).getTvResult()
											.equals(arrItem.get(i).getTvMsg())) {
										b2 = false;
									}
								}
								break;

							case 13:
								if (b131) {
									b2 = true;
									break;
								}
								if (arrItem.get(i).getTvBack() == arrItem.get(
										i + 1).getTvBack()
										&& arrItem.get(i).getTvBack() == arrItem
												.get(i + 2).getTvBack()) {
									b2 = YuSuan_general(i, i + 1, i + 2);
									b141 = true;
									b151 = true;
								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 1).getTvBack()) {
									b2 = YuSuan_general1(i, i + 1);
									b141 = true;

								} else {
									if (!arrItem.get(i).getTvResult()
											.equals(arrItem.get(i).getTvMsg())) {
										b2 = false;
									}
								}
								break;

							case 14:
								if (b141) {
									b2 = true;
									break;
								}

								if (arrItem.get(i).getTvBack() == arrItem.get(
										i + 1).getTvBack()) {
									b2 = YuSuan_general1(i, i + 1);
									b151 = true;

								} else {
									if (!arrItem.get(i).getTvResult()
											.equals(arrItem.get(i).getTvMsg())) {
										b2 = false;
									}
								}

								break;

							case 15:
								if (b151) {
									b2 = true;
									break;
								}
								// Cell 15 has no neighbour to the right or below. Unless it was
								// claimed, it is a single-cell group whose entry must equal its
								// target.
								if (arrItem.get(i).getTvResult()
										.equals(arrItem.get(i).getTvMsg())) {
								} else {

									b2 = false;
								}
								break;
							default:
								break;

							}

							// Same early stop as in the 3-wide check. Every case reassigns b2, so
							// continuing after a failure could turn it back to true.
							if (!b2)
								break;

						}

					}

					if (b1 && b2) {

						myDialog dlg = new myDialog(MainActivity.this,
								R.style.MyDialog);

						dlg.show();

					} else {
						if (b3) {
							tvWarn.setText(" "
									+ getString(R.string.tishiwanzheng));
							tvWarn.setBackgroundResource(R.drawable.cuowutishi);
						} else {
							tvWarn.setText(" " + getString(R.string.tishicuowu));
							tvWarn.setBackgroundResource(R.drawable.cuowutishi);
						}
					}

				}

				// 5X5
				if (iCount == 5) {
					// The 5-wide check uses steps of 1 and 5. Like the 3-wide check, it marks
					// partner cells with setBool(false), so these changes end up in the cell state
					// that onDestroy saves.
					boolean b1 = true;// 横竖是否都没有重复的数字
					boolean b2 = true;// 算式是否都正确
					boolean b3 = false;// 是否有未填写的格子
					iGameState = 1;
					for (int i = 0; i < 25; i++) {
						if (arrItem.get(i).getTvMsg().equals(" ")) {
							b3 = true;
							b1 = false;
							b2 = false;
							break;
						}
					}
					if (!b3) {
						for (int i = 0; i < 25; i++) {
							// Row check. Column 0 cells are compared with the next four cells,
							// column 1 with the next three, column 2 with the next two and column
							// 3 with the next one.
							switch (i) {
							case 0:
							case 5:
							case 10:
							case 15:
							case 20:
								if (arrItem.get(i).getTvMsg()
										.equals(arrItem.get(i + 1).getTvMsg())
										|| arrItem
												.get(i)
												.getTvMsg()
												.equals(arrItem.get(i + 2)
														.getTvMsg())
										|| arrItem
												.get(i)
												.getTvMsg()
												.equals(arrItem.get(i + 3)
														.getTvMsg())
										|| arrItem
												.get(i)
												.getTvMsg()
												.equals(arrItem.get(i + 4)
														.getTvMsg())) {
									b1 = false;
								}
								break;

							case 1:
							case 6:
							case 11:
							case 16:
							case 21:
								if (arrItem.get(i).getTvMsg()
										.equals(arrItem.get(i + 1).getTvMsg())
										|| arrItem
												.get(i)
												.getTvMsg()
												.equals(arrItem.get(i + 2)
														.getTvMsg())
										|| arrItem
												.get(i)
												.getTvMsg()
												.equals(arrItem.get(i + 3)
														.getTvMsg())) {
									b1 = false;
								}
								break;
							case 2:
							case 7:
							case 12:
							case 17:
							case 22:
								if (arrItem.get(i).getTvMsg()
										.equals(arrItem.get(i + 1).getTvMsg())
										|| arrItem
												.get(i)
												.getTvMsg()
												.equals(arrItem.get(i + 2)
														.getTvMsg())) {
									b1 = false;
								}
								break;
							case 3:
							case 8:
							case 13:
							case 18:
							case 23:

								if (arrItem.get(i).getTvMsg()
										.equals(arrItem.get(i + 1).getTvMsg())) {
									b1 = false;
								}
								break;
							case 4:
							case 9:
							case 14:
							case 19:
							case 24:
							default:
								break;
							}
							// Column check. Each cell is compared with every cell below it in its
							// column: four cells for row 0, down to none for row 4.
							switch (i) {
							case 0:
							case 1:
							case 2:
							case 3:
							case 4:
								if (arrItem.get(i).getTvMsg()
										.equals(arrItem.get(i + 5).getTvMsg())
										|| arrItem
												.get(i)
												.getTvMsg()
												.equals(arrItem.get(i + 10)
														.getTvMsg())
										|| arrItem
												.get(i)
												.getTvMsg()
												.equals(arrItem.get(i + 15)
														.getTvMsg())
										|| arrItem
												.get(i)
												.getTvMsg()
												.equals(arrItem.get(i + 20)
														.getTvMsg())) {
									b1 = false;
								}
								break;
							case 5:
							case 6:
							case 7:
							case 8:
							case 9:


								if (arrItem.get(i).getTvMsg()
										.equals(arrItem.get(i + 5).getTvMsg())
										|| arrItem
												.get(i)
												.getTvMsg()
												.equals(arrItem.get(i + 10)
														.getTvMsg())
										|| arrItem
												.get(i)
												.getTvMsg()
												.equals(arrItem.get(i + 15)
														.getTvMsg())) {
									b1 = false;
								}
								break;
							case 10:
							case 11:
							case 12:
							case 13:
							case 14:
								if (arrItem.get(i).getTvMsg()
										.equals(arrItem.get(i + 5).getTvMsg())
										|| arrItem
												.get(i)
												.getTvMsg()
												.equals(arrItem.get(i + 10)
														.getTvMsg())) {
									b1 = false;
								}
								break;
							case 15:
							case 16:
							case 17:
							case 18:
							case 19:
								if (arrItem.get(i).getTvMsg()
										.equals(arrItem.get(i + 5).getTvMsg())) {
									b1 = false;
								}
								break;
							case 20:
							case 21:
							case 22:
							case 23:
							case 24:
							default:
								break;
							}

							// Cases are grouped by which neighbours lie inside the grid. Columns 0
							// to 2 of rows 0 to 2 can reach both +2 and +10. Column 3 loses +2,
							// column 4 keeps only downward shapes, and rows 3 and 4 lose +10.
							// Three-cell groups go to YuSuan_hard and pairs go to YuSuan_hard1.
							switch (i) {
							case 0:
							case 1:
							case 2:
							case 5:
							case 6:
							case 7:
							case 10:
							case 11:
							case 12:
								// As in the 3-wide check, a cell taken by an earlier group passes
								// without a check.
								if (arrItem.get(i).isBool() == false) {
									b2 = true;
									break;
								}
								if (arrItem.get(i).getTvBack() == arrItem.get(
										i + 1).getTvBack()
										&& arrItem.get(i).getTvBack() == arrItem
												.get(i + 2).getTvBack()) {
									b2 = YuSuan_hard(i, i + 1, i + 2);
									arrItem.get(i + 1).setBool(false);
									arrItem.get(i + 2).setBool(false);
								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 5).getTvBack()
										&& arrItem.get(i).getTvBack() == arrItem
												.get(i + 10).getTvBack()) {
									b2 = YuSuan_hard(i, i + 5, i + 10);
									arrItem.get(i + 5).setBool(false);
									arrItem.get(i + 10).setBool(false);
								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 1).getTvBack()
										&& arrItem.get(i).getTvBack() == arrItem
												.get(i + 6).getTvBack()) {
									b2 = YuSuan_hard(i, i + 1, i + 6);
									arrItem.get(i + 1).setBool(false);
									arrItem.get(i + 6).setBool(false);
								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 5).getTvBack()
										&& arrItem.get(i).getTvBack() == arrItem
												.get(i + 6).getTvBack()) {
									b2 = YuSuan_hard(i, i + 5, i + 6);
									arrItem.get(i + 5).setBool(false);
									arrItem.get(i + 6).setBool(false);
								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 5).getTvBack()
										&& arrItem.get(i).getTvBack() == arrItem
												.get(i + 1).getTvBack()) {
									b2 = YuSuan_hard(i, i + 1, i + 5);
									arrItem.get(i + 1).setBool(false);
									arrItem.get(i + 5).setBool(false);
								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 1).getTvBack()) {
									b2 = YuSuan_hard1(i, i + 1);
									arrItem.get(i + 1).setBool(false);
								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 5).getTvBack()) {
									b2 = YuSuan_hard1(i, i + 5);
									arrItem.get(i + 5).setBool(false);

								} else {
									if (!arrItem.get(i).getTvResult()
											.equals(arrItem.get(i).getTvMsg())) {
										b2 = false;
									}
								}
								break;

							case 3:
							case 8:
							case 13:
								if (arrItem.get(i).isBool() == false) {
									b2 = true;
									break;
								}
								if (arrItem.get(i).getTvBack() == arrItem.get(
										i + 5).getTvBack()
										&& arrItem.get(i).getTvBack() == arrItem
												.get(i + 10).getTvBack()) {
									b2 = YuSuan_hard(i, i + 5, i + 10);
									arrItem.get(i + 5).setBool(false);
									arrItem.get(i + 10).setBool(false);
								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 1).getTvBack()
										&& arrItem.get(i).getTvBack() == arrItem
												.get(i + 6).getTvBack()) {
									b2 = YuSuan_hard(i, i + 1, i + 6);
									arrItem.get(i + 1).setBool(false);
									arrItem.get(i + 6).setBool(false);
								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 5).getTvBack()
										&& arrItem.get(i).getTvBack() == arrItem
												.get(i + 6).getTvBack()) {
									b2 = YuSuan_hard(i, i + 5, i + 6);
									arrItem.get(i + 5).setBool(false);
									arrItem.get(i + 6).setBool(false);
								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 5).getTvBack()
										&& arrItem.get(i).getTvBack() == arrItem
												.get(i + 1).getTvBack()) {
									b2 = YuSuan_hard(i, i + 1, i + 5);
									arrItem.get(i + 1).setBool(false);
									arrItem.get(i + 5).setBool(false);
								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 1).getTvBack()) {
									b2 = YuSuan_hard1(i, i + 1);
									arrItem.get(i + 1).setBool(false);
								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 5).getTvBack()) {
									b2 = YuSuan_hard1(i, i + 5);
									arrItem.get(i + 5).setBool(false);
								} else {
									if (!arrItem.get(i).getTvResult()
											.equals(arrItem.get(i).getTvMsg())) {
										b2 = false;
									}
								}
								break;
							case 4:
							case 9:
							case 14:
								if (arrItem.get(i).isBool() == false) {
									b2 = true;
									break;
								}
								if (arrItem.get(i).getTvBack() == arrItem.get(
										i + 5).getTvBack()
										&& arrItem.get(i).getTvBack() == arrItem
												.get(i + 10).getTvBack()) {
									b2 = YuSuan_hard(i, i + 5, i + 10);
									arrItem.get(i + 5).setBool(false);
									arrItem.get(i + 10).setBool(false);
								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 5).getTvBack()) {
									b2 = YuSuan_hard1(i, i + 5);
									arrItem.get(i + 5).setBool(false);
								} else {
									if (!arrItem.get(i).getTvResult()
											.equals(arrItem.get(i).getTvMsg())) {
										b2 = false;
									}

								}
								break;
							case 15:
							case 16:
							case 17:
								if (arrItem.get(i).isBool() == false) {
									b2 = true;
									break;
								}
								if (arrItem.get(i).getTvBack() == arrItem.get(
										i + 1).getTvBack()
										&& arrItem.get(i).getTvBack() == arrItem
												.get(i + 2).getTvBack()) {
									b2 = YuSuan_hard(i, i + 1, i + 2);
									arrItem.get(i + 1).setBool(false);
									arrItem.get(i + 2).setBool(false);
								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 1).getTvBack()
										&& arrItem.get(i).getTvBack() == arrItem
												.get(i + 6).getTvBack()) {
									b2 = YuSuan_hard(i, i + 1, i + 6);
									arrItem.get(i + 1).setBool(false);
									arrItem.get(i + 6).setBool(false);
								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 5).getTvBack()
										&& arrItem.get(i).getTvBack() == arrItem
												.get(i + 6).getTvBack()) {
									b2 = YuSuan_hard(i, i + 5, i + 6);
									arrItem.get(i + 5).setBool(false);
									arrItem.get(i + 6).setBool(false);
								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 5).getTvBack()
										&& arrItem.get(i).getTvBack() == arrItem
												.get(i + 1).getTvBack()) {
									b2 = YuSuan_hard(i, i + 1, i + 5);
									arrItem.get(i + 1).setBool(false);
									arrItem.get(i + 5).setBool(false);
								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 1).getTvBack()) {
									b2 = YuSuan_hard1(i, i + 1);
									arrItem.get(i + 1).setBool(false);
								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 5).getTvBack()) {
									b2 = YuSuan_hard1(i, i + 5);
									arrItem.get(i + 5).setBool(false);
								} else {
									if (!arrItem.get(i).getTvResult()
											.equals(arrItem.get(i).getTvMsg())) {
										b2 = false;
									}
								}
								break;
							case 18:
								if (arrItem.get(i).isBool() == false) {
									b2 = true;
									break;
								}
								if (arrItem.get(i).getTvBack() == arrItem.get(
										i + 1).getTvBack()
										&& arrItem.get(i).getTvBack() == arrItem
												.get(i + 6).getTvBack()) {
									b2 = YuSuan_hard(i, i + 1, i + 6);
									arrItem.get(i + 1).setBool(false);
									arrItem.get(i + 6).setBool(false);
								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 5).getTvBack()
										&& arrItem.get(i).getTvBack() == arrItem
												.get(i + 6).getTvBack()) {
									b2 = YuSuan_hard(i, i + 5, i + 6);
									arrItem.get(i + 5).setBool(false);
									arrItem.get(i + 6).setBool(false);
								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 5).getTvBack()
										&& arrItem.get(i).getTvBack() == arrItem
												.get(i + 1).getTvBack()) {
									b2 = YuSuan_hard(i, i + 1, i + 5);
									arrItem.get(i + 1).setBool(false);
									arrItem.get(i + 5).setBool(false);

								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 1).getTvBack()) {
									b2 = YuSuan_hard1(i, i + 1);
									arrItem.get(i + 1).setBool(false);

								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 5).getTvBack()) {
									b2 = YuSuan_hard1(i, i + 5);
									arrItem.get(i + 5).setBool(false);
								} else {

									if (!arrItem.get(i).getTvResult()
											.equals(arrItem.get(i).getTvMsg())) {
										b2 = false;
									}
								}
								break;
							case 19:
								if (arrItem.get(i).isBool() == false) {
									b2 = true;
									break;
								}
								if (arrItem.get(i).getTvBack() == arrItem.get(
										i + 5).getTvBack()) {

									b2 = YuSuan_hard1(i, i + 5);
									arrItem.get(i + 5).setBool(false);

								} else {
									if (!arrItem.get(i).getTvResult()
											.equals(arrItem.get(i).getTvMsg())) {
										b2 = false;
									}
								}
								break;
							case 20:
							case 21:
							case 22:
								if (arrItem.get(i).isBool() == false) {
									b2 = true;
									break;
								}
								if (arrItem.get(i).getTvBack() == arrItem.get(
										i + 1).getTvBack()
										&& arrItem.get(i).getTvBack() == arrItem
												.get(i + 2).getTvBack()) {
									b2 = YuSuan_hard(i, i + 1, i + 2);
									arrItem.get(i + 1).setBool(false);
									arrItem.get(i + 2).setBool(false);
								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 1).getTvBack()) {
									b2 = YuSuan_hard1(i, i + 1);
									arrItem.get(i + 1).setBool(false);

								} else {

									if (!arrItem.get(i).getTvResult()
											.equals(arrItem.get(i).getTvMsg())) {
										b2 = false;
									}
								}
								break;
							case 23:
								if (arrItem.get(i).isBool() == false) {
									b2 = true;
									break;
								}
								if (arrItem.get(i).getTvBack() == arrItem.get(
										i + 1).getTvBack()) {
									b2 = YuSuan_hard1(i, i + 1);
									arrItem.get(i + 1).setBool(false);
								} else {
									if (!arrItem.get(i).getTvResult()
											.equals(arrItem.get(i).getTvMsg())) {
										b2 = false;
									}
								}

								break;

							case 24:
								if (arrItem.get(i).isBool() == false) {
									b2 = true;
									break;
								}
								if (arrItem.get(i).getTvResult()
										.equals(arrItem.get(i).getTvMsg())) {

								} else {
									b2 = false;
								}
								break;
							default:
								break;

							}

							if (!b2)
								break;
						}

					}

					if (b1 && b2) {

						myDialog dlg = new myDialog(MainActivity.this,
								R.style.MyDialog);

						dlg.show();

					} else {
						if (b3) {
							tvWarn.setText(" "
									+ getString(R.string.tishiwanzheng));
							tvWarn.setBackgroundResource(R.drawable.cuowutishi);
						} else {
							tvWarn.setText(" " + getString(R.string.tishicuowu));
							tvWarn.setBackgroundResource(R.drawable.cuowutishi);
						}

					}

				}
				break;
			// Opens HelpActivity and puts the screen back in its closed-panel state, so IsDown is
			// true again when the user returns.
			case R.id.ImgBtnHelp:
				layTime.setVisibility(View.VISIBLE);
				laySetup.setVisibility(View.GONE);
				Intent intent = new Intent();
				intent.setClass(getBaseContext(), HelpActivity.class);
				startActivity(intent);

				IsDown = true;
				break;
			// Each level button closes the panel and builds a new board of its size. The builder
			// also stores the width as "iCount", so the next launch uses it.
			case R.id.ImgBtnJunior:
				layTime.setVisibility(View.VISIBLE);
				laySetup.setVisibility(View.GONE);
				IsDown = true;
				jiandanmoshi();

				break;
			case R.id.ImgBtnMiddle:
				layTime.setVisibility(View.VISIBLE);
				laySetup.setVisibility(View.GONE);
				IsDown = true;
				zhongdengmoshi();

				break;

			case R.id.ImgBtnHigh:
				layTime.setVisibility(View.VISIBLE);
				laySetup.setVisibility(View.GONE);
				IsDown = true;
				kunnanmoshi();

				break;
			case R.id.ImgBtnMusic:
				// A fresh editor on the "InitValue" file. commit writes synchronously, so the next
				// read of "IsPlay" sees the change.
				mEditor = getSharedPreferences("InitValue", Activity.MODE_PRIVATE)
						.edit();
				isPlay = myshaper.getBoolean("IsPlay", true);

				// Pausing needs both the stored flag on and a live player. Every other case,
				// including a missing player while the flag is on, takes the else branch, which
				// builds a new looping player and stores the flag as on.
				if (isPlay && StartActivity.myPlayer != null) {
					StartActivity.myPlayer.pause();
					ImgBtnMusic.setBackgroundResource(R.drawable.music_down);
					mEditor.putBoolean("IsPlay", false);
					mEditor.commit();
				} else {
					// A new player is created every time music is turned on; the paused one is
					// released, not resumed.
					if (StartActivity.myPlayer != null) {
						StartActivity.myPlayer.release();
					}
					StartActivity.myPlayer = MediaPlayer.create(MainActivity.this,
							R.raw.beijingmusic);
					StartActivity.myPlayer.setLooping(true);
					StartActivity.myPlayer.start();
					ImgBtnMusic.setBackgroundResource(R.drawable.btnmusicstyle);
					mEditor.putBoolean("IsPlay", true);
					mEditor.commit();

				}

				break;
			case R.id.lineHelpPic:
				// Lets num2 continue the tutorial.
				bHelpPic = true;
				tvWarn.setText("");
				tvWarn.setBackgroundResource(0);
				imgbtnHand.setVisibility(View.GONE);
				imgbtnshuru.setVisibility(View.VISIBLE);
				imgbtnshuru.setBackgroundResource(R.anim.shuru);
				// The cast requires the background to be an AnimationDrawable, which holds while
				// R.anim.shuru and R.anim.handdonghua are frame-animation resources.
				frameAnimation = (AnimationDrawable) imgbtnshuru.getBackground();
				frameAnimation.start();
				imgbtnHand1.setVisibility(View.VISIBLE);
				imgbtnHand1.setBackgroundResource(R.anim.handdonghua);
				frameAnimation = (AnimationDrawable) imgbtnHand1.getBackground();
				frameAnimation.start();
				break;
			case R.id.num1:

				// Ignored until a cell is selected. The selected cell loses its marker, gets its
				// saved background back and shows the digit both as text and as a drawable.
				if (bOnClick) {
					tvWarn.setText("");
					tvWarn.setBackgroundResource(0);
					// After any tap, iPosition1 equals iPosition, so this restores the background
					// of the selected cell itself.
					arrItem.get(iPosition1).setTvBack(iDownBack);
					arrItem.get(iPosition).setTvSrc(0);
					str = "1";
					arrItem.get(iPosition).setMsgBack(R.drawable.one);
					arrItem.get(iPosition).setTvMsg(str);
					gridview.setAdapter(adapter);
				}
				break;
			case R.id.num2:
				// Read with default true, unlike btnSelect, so a missing key counts as the first
				// run here.
				FirstRun = myshaper.getBoolean("FirstRun", true);
				// Advances the tutorial only after the help picture was tapped. The hand animation
				// moves to imgbtnHand2, the input marker gets the two drawable, and IsHelp makes
				// the next Finish end the tutorial.
				if (FirstRun && bHelpPic) {
					IsHelp = true;
					imgbtnHand1.setVisibility(View.GONE);
					imgbtnHand2.setVisibility(View.VISIBLE);
					imgbtnHand2.setBackgroundResource(R.anim.handdonghua);
					frameAnimation = (AnimationDrawable) imgbtnHand2.getBackground();
					frameAnimation.start();
					imgbtnshuru.setBackgroundResource(R.drawable.two);

				}
				// The tutorial step above does not return, so the digit is still written when a
				// cell is selected.
				if (bOnClick) {
					tvWarn.setText("");
					tvWarn.setBackgroundResource(0);
					arrItem.get(iPosition1).setTvBack(iDownBack);
					arrItem.get(iPosition).setTvSrc(0);
					str = "2";
					arrItem.get(iPosition).setMsgBack(R.drawable.two);
					arrItem.get(iPosition).setTvMsg(str);
					gridview.setAdapter(adapter);

				}

				break;
			case R.id.num3:

				if (bOnClick) {
					tvWarn.setText("");
					tvWarn.setBackgroundResource(0);
					arrItem.get(iPosition1).setTvBack(iDownBack);
					arrItem.get(iPosition).setTvSrc(0);
					str = "3";
					arrItem.get(iPosition).setMsgBack(R.drawable.three);
					arrItem.get(iPosition).setTvMsg(str);
					gridview.setAdapter(adapter);
				}
				break;
			case R.id.num1_general:
				if (bOnClick) {
					tvWarn.setText("");
					tvWarn.setBackgroundResource(0);
					// The 4-wide and 5-wide buttons clear the marker before restoring the
					// background, and they write to iPosition only. Otherwise they match num1 to
					// num3.
					arrItem.get(iPosition).setTvSrc(0);
					arrItem.get(iPosition).setTvBack(iDownBack);
					str = "1";
					arrItem.get(iPosition).setMsgBack(R.drawable.one);
					arrItem.get(iPosition).setTvMsg(str);
					gridview.setAdapter(adapter);
				}
				break;
			case R.id.num2_general:
				if (bOnClick) {
					tvWarn.setText("");
					tvWarn.setBackgroundResource(0);
					arrItem.get(iPosition).setTvSrc(0);
					arrItem.get(iPosition).setTvBack(iDownBack);
					str = "2";
					arrItem.get(iPosition).setMsgBack(R.drawable.two);
					arrItem.get(iPosition).setTvMsg(str);
					gridview.setAdapter(adapter);
				}
				break;
			case R.id.num3_general:
				if (bOnClick) {
					tvWarn.setText("");
					tvWarn.setBackgroundResource(0);
					arrItem.get(iPosition).setTvSrc(0);
					arrItem.get(iPosition).setTvBack(iDownBack);
					str = "3";
					arrItem.get(iPosition).setMsgBack(R.drawable.three);
					arrItem.get(iPosition).setTvMsg(str);
					gridview.setAdapter(adapter);
				}
				break;
			case R.id.num4_general:
				if (bOnClick) {
					tvWarn.setText("");
					tvWarn.setBackgroundResource(0);
					arrItem.get(iPosition).setTvSrc(0);
					arrItem.get(iPosition).setTvBack(iDownBack);
					str = "4";
					arrItem.get(iPosition).setMsgBack(R.drawable.four);
					arrItem.get(iPosition).setTvMsg(str);
					gridview.setAdapter(adapter);
				}
				break;
			case R.id.num1_hard:
				if (bOnClick) {
					tvWarn.setText("");
					tvWarn.setBackgroundResource(0);
					arrItem.get(iPosition).setTvSrc(0);
					arrItem.get(iPosition).setTvBack(iDownBack);
					str = "1";
					arrItem.get(iPosition).setMsgBack(R.drawable.one);
					arrItem.get(iPosition).setTvMsg(str);
					gridview.setAdapter(adapter);
				}
				break;
			case R.id.num2_hard:
				if (bOnClick) {
					tvWarn.setText("");
					tvWarn.setBackgroundResource(0);
					arrItem.get(iPosition).setTvSrc(0);
					arrItem.get(iPosition).setTvBack(iDownBack);
					str = "2";
					arrItem.get(iPosition).setMsgBack(R.drawable.two);
					arrItem.get(iPosition).setTvMsg(str);
					gridview.setAdapter(adapter);
				}
				break;
			case R.id.num3_hard:
				if (bOnClick) {
					tvWarn.setText("");
					tvWarn.setBackgroundResource(0);
					arrItem.get(iPosition).setTvSrc(0);
					arrItem.get(iPosition).setTvBack(iDownBack);
					str = "3";
					arrItem.get(iPosition).setMsgBack(R.drawable.three);
					arrItem.get(iPosition).setTvMsg(str);
					gridview.setAdapter(adapter);
				}
				break;
			case R.id.num4_hard:
				if (bOnClick) {
					tvWarn.setText("");
					tvWarn.setBackgroundResource(0);
					arrItem.get(iPosition).setTvSrc(0);
					arrItem.get(iPosition).setTvBack(iDownBack);
					str = "4";
					arrItem.get(iPosition).setMsgBack(R.drawable.four);
					arrItem.get(iPosition).setTvMsg(str);
					gridview.setAdapter(adapter);
				}
				break;
			case R.id.num5_hard:
				if (bOnClick) {
					tvWarn.setText("");
					tvWarn.setBackgroundResource(0);
					arrItem.get(iPosition).setTvSrc(0);
					arrItem.get(iPosition).setTvBack(iDownBack);
					str = "5";
					arrItem.get(iPosition).setMsgBack(R.drawable.five);
					arrItem.get(iPosition).setTvMsg(str);
					gridview.setAdapter(adapter);
				}
				break;

			default:
				break;
			}

		}

		private void kunnanmoshi() {
			// The width is set before initData and saved as "iCount" at once, so a restart opens
			// at this size even before onDestroy saves the board.
			iCount = 5;
			mEditor = getSharedPreferences("InitValue", Activity.MODE_PRIVATE)
					.edit();
			mEditor.putInt("iCount", iCount);
			mEditor.commit();
			iTiShiCiShu = 3;
			btnPro.setBackgroundResource(R.drawable.btnhelpstyle);
			btnPro.setText("X" + Integer.toString(iTiShiCiShu));
			// removeAll with the list itself as argument empties the list. initData then appends
			// 25 fresh cells, so no cell state from the last board survives.
			arrItem.removeAll(arrItem);
			tvWarn.setText(" ");
			tvWarn.setBackgroundResource(0);
			// Freezes the clock at zero until the first cell tap of the new board.
			iGameState = 1;
			tvtimeshow.setText("00:00.00");
			iTime = 0;
			iSec = 0;
			iMiu = 0;
			iPosition = 0;
			iPosition1 = 0;
			iDownBack1 = 0;
			iDownBack = 0;
			bOnClick = false;
			// Pixel size is dp times density. At density 2.0 the grid is 524 by 536 px with a top
			// margin of 220 px.
			params = new RelativeLayout.LayoutParams((int) (262 * density),
					(int) (268 * density));
			params.setMargins(0, (int) (110 * density), 0, 0);
			params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
			gridview.setLayoutParams(params);
			num_layout.setVisibility(View.GONE);
			num_layout_general.setVisibility(View.GONE);
			num_layout_hard.setVisibility(View.VISIBLE);
			// Order matters here. initData creates the cells and allBacks_hard sets their
			// backgrounds. alliNums_hard fills arrMsg and needs iCount to be 5. allFuhao_hard
			// reads both the backgrounds and arrMsg to place operators and targets.
			initData();
			allBacks_hard();
			alliNums_hard();
			allFuhao_hard();
			// The column count must equal iCount so each grid row wraps at the index the checks
			// assume.
			gridview.setNumColumns(iCount);
			// Asks the grid to redraw from the adapter after the cells were rebuilt.
			adapter.notifyDataSetChanged();
		}

		private void zhongdengmoshi() {
			iTiShiCiShu = 3;
			btnPro.setBackgroundResource(R.drawable.btnhelpstyle);
			btnPro.setText("X" + Integer.toString(iTiShiCiShu));
			// The same rebuild as kunnanmoshi for width 4, using the _general generators and the
			// four-digit button row.
			iCount = 4;
			mEditor = getSharedPreferences("InitValue", Activity.MODE_PRIVATE)
					.edit();
			mEditor.putInt("iCount", iCount);
			mEditor.commit();
			arrItem.removeAll(arrItem);
			tvWarn.setText(" ");
			tvWarn.setBackgroundResource(0);
			iGameState = 1;
			tvtimeshow.setText("00:00.00");
			iPosition = 0;
			iPosition1 = 0;
			iDownBack1 = 0;
			iDownBack = 0;
			params = new RelativeLayout.LayoutParams((int) (249 * density),
					(int) (255 * density));
			params.setMargins(0, (int) (110 * density), 0, 0);
			params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
			gridview.setLayoutParams(params);
			num_layout.setVisibility(View.GONE);
			num_layout_general.setVisibility(View.VISIBLE);
			num_layout_hard.setVisibility(View.GONE);
			bOnClick = false;
			iTime = 0;
			iSec = 0;
			iMiu = 0;
			initData();
			allBacks_general();
			alliNums_general();
			allFuhao_general();
			gridview.setNumColumns(iCount);
			adapter.notifyDataSetChanged();
		}

		private void jiandanmoshi() {
			// The same rebuild for width 3. Unlike the other two builders, it leaves iPosition1
			// and the saved backgrounds as they were. Because bOnClick is false, the next tap does
			// not use them.
			iCount = 3;
			mEditor = getSharedPreferences("InitValue", Activity.MODE_PRIVATE)
					.edit();
			mEditor.putInt("iCount", iCount);
			mEditor.commit();
			iTiShiCiShu = 3;
			btnPro.setText("X" + Integer.toString(iTiShiCiShu));
			btnPro.setBackgroundResource(R.drawable.btnhelpstyle);
			arrItem.removeAll(arrItem);
			tvWarn.setText(" ");
			tvWarn.setBackgroundResource(0);
			iGameState = 1;
			tvtimeshow.setText("00:00.00");
			iPosition = 0;
			params = new RelativeLayout.LayoutParams((int) (186 * density),
					(int) (192 * density));
			params.setMargins(0, (int) (115 * density), 0, 0);
			params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
			gridview.setLayoutParams(params);
			num_layout.setVisibility(View.VISIBLE);
			num_layout_general.setVisibility(View.GONE);
			num_layout_hard.setVisibility(View.GONE);
			bOnClick = false;
			iTime = 0;
			iSec = 0;
			iMiu = 0;
			initData();
			allBacks();
			alliNums();
			allFuhao();
			gridview.setNumColumns(iCount);
			adapter.notifyDataSetChanged();
		}

		// Checks a two-cell group on the 3-wide board from the entered digits and cell x's
		// operator. "+" adds, "*" multiplies, and "-" takes the larger minus the smaller, so 1 and
		// 3 with "-" give 2. Any other operator leaves 0. The result is compared as text with cell
		// x's target.
		private boolean YuSuan(int x, int y) {
			int z = 0;
			int t1 = Integer.parseInt(arrItem.get(x).getTvMsg());
			int t2 = Integer.parseInt(arrItem.get(y).getTvMsg());
			if (arrItem.get(x).getTvFuhao().equals("+")) {
				z = t1 + t2;
			}
			if (arrItem.get(x).getTvFuhao().equals("*")) {
				z = t1 * t2;
			}
			if (arrItem.get(x).getTvFuhao().equals("-")) {
				if (t1 > t2) {
					z = t1 - t2;
				} else {
					z = t2 - t1;
				}
			}

			return Integer.toString(z).equals(arrItem.get(x).getTvResult());
		}

		// Result dialog for a solved board. It shows the elapsed clock. Its OK button records a
		// best time for the current width and starts a new board of the same width.
		class myDialog extends Dialog {
			private Button btnok;
			private TextView txtUseTime;
			Context context;

			public myDialog(Context context) {
				super(context);
				this.context = context;
			}

			public myDialog(Context context, int theme) {
				super(context, theme);
				this.context = context;
			}

			@Override
			protected void onCreate(Bundle savedInstanceState) {
				super.onCreate(savedInstanceState);
				setContentView(R.layout.dialog);
				btnok = (Button) findViewById(R.id.btnok);
				txtUseTime = (TextView) findViewById(R.id.txtUseTime);
				// getString and tvtimeshow belong to the enclosing activity. The clock was frozen
				// when Finish ran, so the text matches the time of the winning check.
				txtUseTime.setText(getString(R.string.usetime)
						+ tvtimeshow.getText());
				btnok.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// After dismiss, isShowing returns false, so the branch below runs on
						// every press.
						dismiss();
						if (!isShowing()) {
							if (iCount == 3) {
								myshaper = MainActivity.this.getSharedPreferences(
										"InitValue", Activity.MODE_PRIVATE);
								// Best times are kept as text under "Time", "Time_Normal" and
								// "Time_Hard". With the default "59:59.99", the first finish below
								// that value is stored.
								String str = myshaper.getString("Time", "59:59.99");
								String str_time = tvtimeshow.getText().toString();

								// Compares fixed-width "mm:ss.cc" strings one character at a time,
								// which orders them the same way as the times they show. For
								// "00:48.12" against "01:05.07", the second character gives '0' <
								// '1', so the new time is saved. A larger character ends the loop
								// with no change.
								for (int i = 0; i < str.length(); i++) {
									if (str_time.charAt(i) < str.charAt(i)) {
										mEditor = MainActivity.this
												.getSharedPreferences("InitValue",
														Activity.MODE_PRIVATE)
												.edit();
										mEditor.putString("Time", tvtimeshow
												.getText().toString());
										mEditor.commit();
										break;
									} else if (str_time.charAt(i) > str.charAt(i)) {
										break;
									}

								}
								// The new board is built after the comparison because the builder
								// resets tvtimeshow to "00:00.00".
								jiandanmoshi();

							}
							if (iCount == 4) {
								myshaper = MainActivity.this.getSharedPreferences(
										"InitValue", Activity.MODE_PRIVATE);
								String str = myshaper.getString("Time_Normal", "59:59.99");
								String str_time = tvtimeshow.getText().toString();

								for (int i = 0; i < str.length(); i++) {
									if (str_time.charAt(i) < str.charAt(i)) {
										mEditor = MainActivity.this
												.getSharedPreferences("InitValue",
														Activity.MODE_PRIVATE)
												.edit();

										mEditor.putString("Time_Normal", tvtimeshow
												.getText().toString());
										mEditor.commit();
										break;
									} else if (str_time.charAt(i) > str.charAt(i)) {
										break;

									}
								}

								zhongdengmoshi();
							}
							if (iCount == 5) {
								myshaper = MainActivity.this.getSharedPreferences(
										"InitValue", Activity.MODE_PRIVATE);
								String str = myshaper.getString("Time_Hard", "59:59.99");
								String str_time = tvtimeshow.getText().toString();

								for (int i = 0; i < str.length(); i++) {
									if (str_time.charAt(i) < str.charAt(i)) {
										mEditor = MainActivity.this
												.getSharedPreferences("InitValue",
														Activity.MODE_PRIVATE)
												.edit();

										mEditor.putString("Time_Hard", tvtimeshow
												.getText().toString());
										mEditor.commit();
										break;
									} else if (str_time.charAt(i) > str.charAt(i)) {
										break;

									}
								}

								kunnanmoshi();
							}
						}

					}
				});
			}

		}

		// Dialog that ends the tutorial. Its OK button stores "FirstRun" as false, hides the
		// tutorial layer, shows the grid and builds a 3-wide board.
		class myDialog1 extends Dialog {
			private Button btnok;
			Context context;

			public myDialog1(Context context) {
				super(context);
				this.context = context;
			}

			public myDialog1(Context context, int theme) {
				super(context, theme);
				this.context = context;
			}

			@Override
			protected void onCreate(Bundle savedInstanceState) {
				super.onCreate(savedInstanceState);
				setContentView(R.layout.dialog);
				btnok = (Button) findViewById(R.id.btnok);
				btnok.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						dismiss();
						if (!isShowing()) {
							// The hand from the tutorial's last step is hidden before the normal
							// board appears.
							imgbtnHand2.setVisibility(View.GONE);
							mEditor = getSharedPreferences("InitValue",
									Activity.MODE_PRIVATE).edit();
							// Once this is committed, later reads of "FirstRun" give false.
							// btnSelect then opens the panel, and num2 no longer advances the
							// tutorial.
							mEditor.putBoolean("FirstRun", false);
							mEditor.commit();
							linefirst.setVisibility(View.GONE);
							gridview.setVisibility(View.VISIBLE);

							jiandanmoshi();
						}

					}
				});
			}
		}

	};

	/**
	 * Sets up the window and layout, wires the views and reads the stored width. It then either
	 * restores a saved board or generates a fresh 3-wide one. The adapter is attached last, after
	 * the cells hold their values.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.v("qq1", "main oncreate//...");
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// nextInt(10) gives 0 to 9. Values 0 to 7 choose R.layout.main, about 8 launches in 10,
		// and 8 or 9 choose R.layout.main_jp. initUI looks up the same ids in either layout.
		Random rnd = new Random();
		int iRnd = rnd.nextInt(10);
		if (iRnd < 8) {
			setContentView(R.layout.main);
		} else {
			setContentView(R.layout.main_jp);
		}
		
		IsDown = true;
		// Created before initData fills it. This list is passed to the adapter built at the end of
		// onCreate.
		arrItem = new ArrayList<tvInfo>();
		density = getResources().getDisplayMetrics().density;

		this.initUI();
		myshaper = getSharedPreferences("InitValue", Activity.MODE_PRIVATE);
		// The width is read before any cells exist, defaulting to 3, because initData creates
		// iCount*iCount cells and the layout below depends on it.
		iCount = myshaper.getInt("iCount", 3);
		FirstRun = myshaper.getBoolean("FirstRun", true);

		if (FirstRun)// 第一次运行的话
		{
			IsHelp = false;
			gridview.setVisibility(View.GONE);
			linefirst.setVisibility(View.VISIBLE);
			imgbtnHand.setBackgroundResource(R.anim.handdonghua);
			frameAnimation = (AnimationDrawable) imgbtnHand.getBackground();
			Handler mHandler = new Handler();
			// The frame animation starts 50 ms later, because calling start while onCreate runs
			// may have no effect before the view is attached to a window.
			mHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					frameAnimation.start();
				}
			}, 50);

		} else {
			gridview.setVisibility(View.VISIBLE);
			linefirst.setVisibility(View.GONE);

		}

		// 根据难度等级定位数独整体位置
		if (iCount == 3) {
			// Sizes and margins match the builders for each width. addRule with one argument has
			// the same effect as passing RelativeLayout.TRUE, as the builders do.
			params = new RelativeLayout.LayoutParams((int) (186 * density),
					(int) (192 * density));
			params.setMargins(0, (int) (115 * density), 0, 0);
			params.addRule(RelativeLayout.CENTER_HORIZONTAL);
			gridview.setLayoutParams(params);
			num_layout.setVisibility(View.VISIBLE);
			num_layout_general.setVisibility(View.GONE);
			num_layout_hard.setVisibility(View.GONE);
		}
		if (iCount == 4) {
			params = new RelativeLayout.LayoutParams((int) (249 * density),
					(int) (255 * density));
			params.setMargins(0, (int) (110 * density), 0, 0);
			params.addRule(RelativeLayout.CENTER_HORIZONTAL);
			gridview.setLayoutParams(params);
			num_layout.setVisibility(View.GONE);
			num_layout_general.setVisibility(View.VISIBLE);
			num_layout_hard.setVisibility(View.GONE);
		}
		if (iCount == 5) {
			params = new RelativeLayout.LayoutParams((int) (262 * density),
					(int) (268 * density));
			params.setMargins(0, (int) (110 * density), 0, 0);
			params.addRule(RelativeLayout.CENTER_HORIZONTAL);
			gridview.setLayoutParams(params);
			num_layout.setVisibility(View.GONE);
			num_layout_general.setVisibility(View.GONE);
			num_layout_hard.setVisibility(View.VISIBLE);
		}

		// Creates empty cells for the stored width. Both branches below write into these cells by
		// index.
		initData();// 初始化

		// True means onDestroy has saved a board, and this branch restores it instead of
		// generating one.
		IsNewPlay = myshaper.getBoolean("IsNewPlay", false);
		if (IsNewPlay)// 非新游戏
		{

			// Restores the clock and the hint count, using 0 when a key is missing, and shows them
			// at once so the display is right before the timer restarts.
			iTime = myshaper.getInt("HaoMiao", 0);
			iSec = myshaper.getInt("Miao", 0);
			iMiu = myshaper.getInt("Fen", 0);
			iTiShiCiShu = myshaper.getInt("iTiShi", 0);
			btnPro.setText("X" + Integer.toString(iTiShiCiShu));
			tvtimeshow.setText(String.format("%02d:%02d.%02d", iMiu, iSec,
					iTime));

			// onDestroy writes each of these keys in the same commit as IsNewPlay. Every value was
			// saved with a trailing comma, and split drops the final empty piece, so "3,1,2,"
			// gives three entries.
			String strBack = myshaper.getString("Back", null);
			String[] backs = strBack.split(",");
			String strMsg = myshaper.getString("Msg", null);
			String[] Msgs = strMsg.split(",");
			String strFuhao = myshaper.getString("FuHap", null);
			String[] Fuhaos = strFuhao.split(",");
			String strFuhaoBack = myshaper.getString("FuHaoBack", null);
			String[] FuhaoBacks = strFuhaoBack.split(",");
			String strResult = myshaper.getString("Result", null);
			String[] Results = strResult.split(",");
			String strResultBack = myshaper.getString("ResultBack", null);
			String[] ResultBacks = strResultBack.split(",");
			String strUseMsg = myshaper.getString("UseMsg", null);
			String[] UseMsgs = strUseMsg.split(",");
			String strMsgBack = myshaper.getString("MsgBack", null);
			String[] MsgBacks = strMsgBack.split(",");
			String strBool = myshaper.getString("Bool", null);
			String[] Bools = strBool.split(",");

			// arrItem must already hold iCount*iCount cells from initData. The stored "iCount"
			// must match the size the board was saved with, or the arrays are indexed past their
			// end.
			for (int i = 0; i < iCount * iCount; i++) {
				// Each property is restored from the same index of its array, so cell i gets back
				// what onDestroy wrote for cell i.
				arrItem.get(i).setTvBack(Integer.parseInt(backs[i]));
				arrItem.get(i).setMsg(Msgs[i]);
				arrItem.get(i).setTvFuhao(Fuhaos[i]);
				arrItem.get(i).setFuhaoBack(Integer.parseInt(FuhaoBacks[i]));
				arrItem.get(i).setTvResult(Results[i]);
				arrItem.get(i).setResultBack(Integer.parseInt(ResultBacks[i]));
				arrItem.get(i).setTvMsg(UseMsgs[i]);
				arrItem.get(i).setMsgBack(Integer.parseInt(MsgBacks[i]));
				// Flags are stored as "1" or "0", and anything other than "1" restores as false.
				if (Bools[i].equals("1"))
					arrItem.get(i).setBool(true);
				else
					arrItem.get(i).setBool(false);
			}
		} else// 存储新游戏的值
		{
			// Without a saved board, only the 3-wide generators run here. iGameState 0 lets the
			// clock count once the first tap creates the timer.
			if (iCount == 3) {
				allBacks();
				alliNums();
				allFuhao();
			}
			iGameState = 0;
		}
		// The column count equals the board width, so the iCount*iCount cells lay out as a
		// square.
		gridview.setNumColumns(iCount);
		// The adapter is created after arrItem holds its cells. Every later setAdapter call in
		// this class reuses this same object.
		adapter = new MyAdapter(this, arrItem);
		gridview.setAdapter(adapter);
	}

	@Override
	protected void onPause() {
		// Pauses the shared player from StartActivity while this screen is not in front.
		if (StartActivity.myPlayer != null) {
			StartActivity.myPlayer.pause();
		}
		super.onPause();
	}

	@Override
	protected void onResume() {
		// Resumes the player only when the stored "IsPlay" is true, defaulting to on, so music the
		// user turned off stays off.
		isPlay = myshaper.getBoolean("IsPlay", true);
		if (isPlay) {
			if (StartActivity.myPlayer != null) {
				StartActivity.myPlayer.start();
			}
		}
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		// Stops further ticks before the counters are read for saving.
		if (timer != null) {
			timer.cancel();
		}
		// Saves the whole board on every destroy: the clock, the hint count and nine comma-joined
		// strings, one per cell property in row-major order. With IsNewPlay true, the next
		// onCreate takes the restore path for as long as the key stays true.
		mEditor = getSharedPreferences("InitValue", Activity.MODE_PRIVATE).edit();
		mEditor.putBoolean("IsNewPlay", true);
		mEditor.putInt("HaoMiao", iTime);
		mEditor.putInt("Miao", iSec);
		mEditor.putInt("Fen", iMiu);
		mEditor.putInt("iTiShi", iTiShiCiShu);
		StringBuffer strBacks = new StringBuffer();
		StringBuffer strMsgs = new StringBuffer();
		StringBuffer strFuhaos = new StringBuffer();
		StringBuffer strFuhaoBacks = new StringBuffer();
		StringBuffer strResults = new StringBuffer();
		StringBuffer strResultBacks = new StringBuffer();
		StringBuffer strUseMsgs = new StringBuffer();
		StringBuffer strMsgBacks = new StringBuffer();
		StringBuffer strBools = new StringBuffer();

		// arrItem must hold iCount*iCount cells here, which every builder and onCreate ensure
		// through initData. For a 3-wide board, each string gets nine values, each followed by a
		// comma.
		for (int i = 0; i < iCount * iCount; i++) {
			strBacks.append(Integer.toString(arrItem.get(i).getTvBack()) + ",");
			strMsgs.append(arrItem.get(i).getMsg() + ",");
			strFuhaos.append(arrItem.get(i).getTvFuhao() + ",");
			strFuhaoBacks.append(Integer.toString(arrItem.get(i).getFuhaoBack())
					+ ",");
			strResults.append(arrItem.get(i).getTvResult() + ",");
			strResultBacks.append(Integer.toString(arrItem.get(i)
					.getResultBack()) + ",");
			strUseMsgs.append(arrItem.get(i).getTvMsg() + ",");
			strMsgBacks.append(Integer.toString(arrItem.get(i).getMsgBack())
					+ ",");
			if (arrItem.get(i).isBool())
				strBools.append("1" + ",");
			else
				strBools.append("0" + ",");
		}

		// These keys must match the ones read in onCreate, including the "FuHap" spelling.
		mEditor.putString("Back", strBacks.toString());
		mEditor.putString("Msg", strMsgs.toString());
		mEditor.putString("FuHap", strFuhaos.toString());
		mEditor.putString("FuHaoBack", strFuhaoBacks.toString());
		mEditor.putString("Result", strResults.toString());
		mEditor.putString("ResultBack", strResultBacks.toString());
		mEditor.putString("UseMsg", strUseMsgs.toString());
		mEditor.putString("MsgBack", strMsgBacks.toString());
		mEditor.putString("Bool", strBools.toString());
		mEditor.commit();

		// Runs after the commit, so it changes only the cell in memory and not what was saved.
		arrItem.get(iPosition1).setTvSrc(0);// 退出前将记录置为没点中

		super.onDestroy();
	}

	private void initUI() {
		// Must run after setContentView. It looks up every view by id and wires it to the shared
		// listeners, so both layouts that onCreate may choose need all of these ids.
		gridview = (GridView) findViewById(R.id.gridView1);
		num_layout = (LinearLayout) findViewById(R.id.num_layout);
		num_layout_general = (LinearLayout) findViewById(R.id.num_layout_general);
		num_layout_hard = (LinearLayout) findViewById(R.id.num_layout_hard);
		lineHelpPic = (RelativeLayout) findViewById(R.id.lineHelpPic);
		linefirst = (LinearLayout) findViewById(R.id.linefirst);
		laySetup = (LinearLayout) findViewById(R.id.laysetup);
		layTime = (RelativeLayout) findViewById(R.id.laytime);
		num1 = (ImageButton) findViewById(R.id.num1);
		num2 = (ImageButton) findViewById(R.id.num2);
		num3 = (ImageButton) findViewById(R.id.num3);
		num1_general = (ImageButton) findViewById(R.id.num1_general);
		num2_general = (ImageButton) findViewById(R.id.num2_general);
		num3_general = (ImageButton) findViewById(R.id.num3_general);
		num4_general = (ImageButton) findViewById(R.id.num4_general);
		num1_hard = (ImageButton) findViewById(R.id.num1_hard);
		num2_hard = (ImageButton) findViewById(R.id.num2_hard);
		num3_hard = (ImageButton) findViewById(R.id.num3_hard);
		num4_hard = (ImageButton) findViewById(R.id.num4_hard);
		num5_hard = (ImageButton) findViewById(R.id.num5_hard);
		tvWarn = (TextView) findViewById(R.id.tvWarn);
		tvtimeshow = (TextView) findViewById(R.id.tvtimeshow);
		btnFinish = (Button) findViewById(R.id.btnFinish);
		btnPro = (Button) findViewById(R.id.btnPro);
		btnRefresh = (Button) findViewById(R.id.btnRefresh);
		btnSetUp = (Button) findViewById(R.id.btnSelect);
		ImgBtnJunior = (ImageButton) findViewById(R.id.ImgBtnJunior);
		ImgBtnMiddle = (ImageButton) findViewById(R.id.ImgBtnMiddle);
		ImgBtnHigh = (ImageButton) findViewById(R.id.ImgBtnHigh);
		ImgBtnMusic = (ImageButton) findViewById(R.id.ImgBtnMusic);
		ImgBtnHelp = (ImageButton) findViewById(R.id.ImgBtnHelp);
		imgbtnHand = (ImageView) findViewById(R.id.imgbtnHand);
		imgbtnHand1 = (ImageView) findViewById(R.id.imgbtnHand1);
		imgbtnHand2 = (ImageView) findViewById(R.id.imgbtnHand2);
		imgbtnshuru = (ImageView) findViewById(R.id.imgbtnshuru);

		num1.setOnClickListener(mClick);
		num2.setOnClickListener(mClick);
		num3.setOnClickListener(mClick);
		num1_general.setOnClickListener(mClick);
		num2_general.setOnClickListener(mClick);
		num3_general.setOnClickListener(mClick);
		num4_general.setOnClickListener(mClick);
		num1_hard.setOnClickListener(mClick);
		num2_hard.setOnClickListener(mClick);
		num3_hard.setOnClickListener(mClick);
		num4_hard.setOnClickListener(mClick);
		num5_hard.setOnClickListener(mClick);
		btnFinish.setOnClickListener(mClick);
		btnRefresh.setOnClickListener(mClick);
		btnPro.setOnClickListener(mClick);
		btnSetUp.setOnClickListener(mClick);
		ImgBtnJunior.setOnClickListener(mClick);
		ImgBtnMiddle.setOnClickListener(mClick);
		ImgBtnHigh.setOnClickListener(mClick);
		ImgBtnMusic.setOnClickListener(mClick);
		ImgBtnHelp.setOnClickListener(mClick);

		lineHelpPic.setOnClickListener(mClick);
		// The touch listener only consumes drags, so item clicks still reach mItemClick.
		gridview.setOnTouchListener(mTouch);
		gridview.setOnItemClickListener(mItemClick);

	}

	/*
	 * Hard-mode tile matching: walks the 25 tiles of the 5x5 grid and, for each
	 * one still in play, groups it with right/lower neighbours of the same
	 * background and sets its mark, or shows its result when nothing matches.
	 */
	private void allFuhao_hard()
	{
		for (int i=0; i<25; i++)
		{
			switch (i)
			{
			// These cells are in columns 0 to 2 of rows 0 to 2, so every offset tried (+1, +2, +5,
			// +6 and +10) stays on the board. For cell 12 those are 13, 14, 17, 18 and 22.
			case 0:
			case 1:
			case 2:
			case 5:
			case 6:
			case 7:
			case 10:
			case 11:
			case 12:
				// A cell already taken into an earlier cell's group gets a blank operator and is
				// otherwise left alone.
				if(!arrItem.get(i).isBool())
				{
					arrItem.get(i).setTvFuhao(" ");
				}
				else
				{
					// Three-cell shapes are tried before pairs, in this order: two to the right,
					// two below, right and below-right, below and below-right, then right and
					// below. The first shape whose backgrounds all equal cell i's wins. Its
					// operator and target go on cell i, and its partners are marked as taken.
					if(arrItem.get(i).getTvBack() == arrItem.get(i+1).getTvBack() && arrItem.get(i).getTvBack() == arrItem.get(i+2).getTvBack())
					{
						arrItem.get(i).setTvFuhao(JiShuan_hard1(i,i+1,i+2));
						arrItem.get(i+1).setBool(false);
						arrItem.get(i+2).setBool(false);
					}
					else 
					{
						if(arrItem.get(i).getTvBack() == arrItem.get(i+5).getTvBack() && arrItem.get(i).getTvBack() == arrItem.get(i+10).getTvBack())
						{
							arrItem.get(i).setTvFuhao(JiShuan_hard1(i,i+5,i+10));
							arrItem.get(i+5).setBool(false);
							arrItem.get(i+10).setBool(false);
						}
						else
						{
							if(arrItem.get(i).getTvBack() == arrItem.get(i+1).getTvBack() && arrItem.get(i).getTvBack() == arrItem.get(i+6).getTvBack())
							{
								arrItem.get(i).setTvFuhao(JiShuan_hard1(i,i+1,i+6));
								arrItem.get(i+1).setBool(false);
								arrItem.get(i+6).setBool(false);
							}
							else 
							{
								if(arrItem.get(i).getTvBack() == arrItem.get(i+5).getTvBack() && arrItem.get(i).getTvBack() == arrItem.get(i+6).getTvBack())
								{
									arrItem.get(i).setTvFuhao(JiShuan_hard1(i,i+5,i+6));
									arrItem.get(i+5).setBool(false);
									arrItem.get(i+6).setBool(false);
								}
								else 
								{
									if(arrItem.get(i).getTvBack() == arrItem.get(i+5).getTvBack() && arrItem.get(i).getTvBack() == arrItem.get(i+1).getTvBack())
									{
										arrItem.get(i).setTvFuhao(JiShuan_hard1(i,i+1,i+5));
										arrItem.get(i+1).setBool(false);
										arrItem.get(i+5).setBool(false);
									}
									else
									{
										if(arrItem.get(i).getTvBack() == arrItem.get(i+1).getTvBack())
										{
											arrItem.get(i).setTvFuhao(JiShuan_hard(i,i+1));
											arrItem.get(i+1).setBool(false);
										}
										else
										{
											if(arrItem.get(i).getTvBack() == arrItem.get(i+5).getTvBack())
											{
												arrItem.get(i).setTvFuhao(JiShuan_hard(i,i+5));
												arrItem.get(i+5).setBool(false);
											}
											else
											{
												// No neighbour shares the background, so the cell's
												// own hidden digit becomes its target and no
												// operator is set.
												arrItem.get(i).setResultBack(R.drawable.resultback_hard);
												arrItem.get(i).setTvResult(arrMsg.get(i).toString());
											}
										}
									}
								}
							}
						}
					}
				}
				break;
			// Column 3 has a right neighbour but no cell two to the right, so the shape with +1
			// and +2 is left out.
			case 3:
			case 8:
			case 13:
				if(!arrItem.get(i).isBool())
				{
					arrItem.get(i).setTvFuhao(" ");
				}
				else
				{
					if(arrItem.get(i).getTvBack() == arrItem.get(i+5).getTvBack() && arrItem.get(i).getTvBack() == arrItem.get(i+10).getTvBack())
					{
						arrItem.get(i).setTvFuhao(JiShuan_hard1(i,i+5,i+10));
						arrItem.get(i+5).setBool(false);
						arrItem.get(i+10).setBool(false);
					}
					else
					{
						if(arrItem.get(i).getTvBack() == arrItem.get(i+1).getTvBack() && arrItem.get(i).getTvBack() == arrItem.get(i+6).getTvBack())
						{
							arrItem.get(i).setTvFuhao(JiShuan_hard1(i,i+1,i+6));
							arrItem.get(i+1).setBool(false);
							arrItem.get(i+6).setBool(false);
						}
						else 
						{
							if(arrItem.get(i).getTvBack() == arrItem.get(i+5).getTvBack() && arrItem.get(i).getTvBack() == arrItem.get(i+6).getTvBack())
							{
								arrItem.get(i).setTvFuhao(JiShuan_hard1(i,i+5,i+6));
								arrItem.get(i+5).setBool(false);
								arrItem.get(i+6).setBool(false);
							}
							else 
							{
								if(arrItem.get(i).getTvBack() == arrItem.get(i+5).getTvBack() && arrItem.get(i).getTvBack() == arrItem.get(i+1).getTvBack())
								{
									arrItem.get(i).setTvFuhao(JiShuan_hard1(i,i+1,i+5));
									arrItem.get(i+1).setBool(false);
									arrItem.get(i+5).setBool(false);
								}
								else
								{
									if(arrItem.get(i).getTvBack() == arrItem.get(i+1).getTvBack())
									{
										arrItem.get(i).setTvFuhao(JiShuan_hard(i,i+1));
										arrItem.get(i+1).setBool(false);
									}
									else
									{
										if(arrItem.get(i).getTvBack() == arrItem.get(i+5).getTvBack())
										{
											arrItem.get(i).setTvFuhao(JiShuan_hard(i,i+5));
											arrItem.get(i+5).setBool(false);
										}
										else
										{
											arrItem.get(i).setResultBack(R.drawable.resultback_hard);
											arrItem.get(i).setTvResult(arrMsg.get(i).toString());
										}
									}
								}
							}
						}
					}
				}
				break;
			// Column 4 has no right neighbour, so only the column of three and the downward pair
			// remain.
			case 4:
			case 9:
			case 14:
				if(!arrItem.get(i).isBool())
				{
					arrItem.get(i).setTvFuhao(" ");
				}
				else
				{
					if(arrItem.get(i).getTvBack() == arrItem.get(i+5).getTvBack() && arrItem.get(i).getTvBack() == arrItem.get(i+10).getTvBack())
					{
						arrItem.get(i).setTvFuhao(JiShuan_hard1(i,i+5,i+10));
						arrItem.get(i+5).setBool(false);
						arrItem.get(i+10).setBool(false);
					}
					else
					{
						if(arrItem.get(i).getTvBack() == arrItem.get(i+5).getTvBack())
						{
							arrItem.get(i).setTvFuhao(JiShuan_hard(i,i+5));
							arrItem.get(i+5).setBool(false);
						}
						else
						{
							arrItem.get(i).setResultBack(R.drawable.resultback_hard);
							arrItem.get(i).setTvResult(arrMsg.get(i).toString());
						}
					}
				}
				break;
			// Row 3 has only one row below it, so the shape reaching two rows down is left out.
			case 15:
			case 16:
			case 17:
				if(!arrItem.get(i).isBool())
				{
					arrItem.get(i).setTvFuhao(" ");
				}
				else
				{
					if(arrItem.get(i).getTvBack() == arrItem.get(i+1).getTvBack() && arrItem.get(i).getTvBack() == arrItem.get(i+2).getTvBack())
					{
						arrItem.get(i).setTvFuhao(JiShuan_hard1(i,i+1,i+2));
						arrItem.get(i+1).setBool(false);
						arrItem.get(i+2).setBool(false);
					}
					else 
					{
						if(arrItem.get(i).getTvBack() == arrItem.get(i+1).getTvBack() && arrItem.get(i).getTvBack() == arrItem.get(i+6).getTvBack())
						{
							arrItem.get(i).setTvFuhao(JiShuan_hard1(i,i+1,i+6));
							arrItem.get(i+1).setBool(false);
							arrItem.get(i+6).setBool(false);
						}
						else 
						{
							if(arrItem.get(i).getTvBack() == arrItem.get(i+5).getTvBack() && arrItem.get(i).getTvBack() == arrItem.get(i+6).getTvBack())
							{
								arrItem.get(i).setTvFuhao(JiShuan_hard1(i,i+5,i+6));
								arrItem.get(i+5).setBool(false);
								arrItem.get(i+6).setBool(false);
							}
							else 
							{
								if(arrItem.get(i).getTvBack() == arrItem.get(i+5).getTvBack() && arrItem.get(i).getTvBack() == arrItem.get(i+1).getTvBack())
								{
									arrItem.get(i).setTvFuhao(JiShuan_hard1(i,i+1,i+5));
									arrItem.get(i+1).setBool(false);
									arrItem.get(i+5).setBool(false);
								}
								else
								{
									if(arrItem.get(i).getTvBack() == arrItem.get(i+1).getTvBack())
									{
										arrItem.get(i).setTvFuhao(JiShuan_hard(i,i+1));
										arrItem.get(i+1).setBool(false);
									}
									else
									{
										if(arrItem.get(i).getTvBack() == arrItem.get(i+5).getTvBack())
										{
											arrItem.get(i).setTvFuhao(JiShuan_hard(i,i+5));
											arrItem.get(i+5).setBool(false);
										}
										else
										{
											arrItem.get(i).setResultBack(R.drawable.resultback_hard);
											arrItem.get(i).setTvResult(arrMsg.get(i).toString());
										}
									}
								}
							}
						}
					}
				}
				break;
			// Cell 18 is in column 3 of row 3, so it can reach neither +2 nor +10.
			case 18:
				if(!arrItem.get(i).isBool())
				{
					arrItem.get(i).setTvFuhao(" ");
				}
				else
				{
					if(arrItem.get(i).getTvBack() == arrItem.get(i+1).getTvBack() && arrItem.get(i).getTvBack() == arrItem.get(i+6).getTvBack())
					{
						arrItem.get(i).setTvFuhao(JiShuan_hard1(i,i+1,i+6));
						arrItem.get(i+1).setBool(false);
						arrItem.get(i+6).setBool(false);
					}
					else 
					{
						if(arrItem.get(i).getTvBack() == arrItem.get(i+5).getTvBack() && arrItem.get(i).getTvBack() == arrItem.get(i+6).getTvBack())
						{
							arrItem.get(i).setTvFuhao(JiShuan_hard1(i,i+5,i+6));
							arrItem.get(i+5).setBool(false);
							arrItem.get(i+6).setBool(false);
						}
						else 
						{
							if(arrItem.get(i).getTvBack() == arrItem.get(i+5).getTvBack() && arrItem.get(i).getTvBack() == arrItem.get(i+1).getTvBack())
							{
								arrItem.get(i).setTvFuhao(JiShuan_hard1(i,i+1,i+5));
								arrItem.get(i+1).setBool(false);
								arrItem.get(i+5).setBool(false);
							}
							else
							{
								if(arrItem.get(i).getTvBack() == arrItem.get(i+1).getTvBack())
								{
									arrItem.get(i).setTvFuhao(JiShuan_hard(i,i+1));
									arrItem.get(i+1).setBool(false);
								}
								else
								{
									if(arrItem.get(i).getTvBack() == arrItem.get(i+5).getTvBack())
									{
										arrItem.get(i).setTvFuhao(JiShuan_hard(i,i+5));
										arrItem.get(i+5).setBool(false);
									}
									else
									{
										arrItem.get(i).setResultBack(R.drawable.resultback_hard);
										arrItem.get(i).setTvResult(arrMsg.get(i).toString());
									}
								}
							}
						}
					}
				}
				break;
			// Cell 19 can only pair with cell 24 below it.
			case 19:
				if(!arrItem.get(i).isBool())
				{
					arrItem.get(i).setTvFuhao(" ");
				}
				else
				{
					if(arrItem.get(i).getTvBack() == arrItem.get(i+5).getTvBack())
					{
						arrItem.get(i).setTvFuhao(JiShuan_hard(i,i+5));
						arrItem.get(i+5).setBool(false);
					}
					else
					{
						arrItem.get(i).setResultBack(R.drawable.resultback_hard);
						arrItem.get(i).setTvResult(arrMsg.get(i).toString());
					}
				}
				break;
			// Bottom-row cells can only group to the right.
			case 20:
			case 21:
			case 22:
				if(!arrItem.get(i).isBool())
				{
					arrItem.get(i).setTvFuhao(" ");
				}
				else
				{
					if(arrItem.get(i).getTvBack() == arrItem.get(i+1).getTvBack() && arrItem.get(i).getTvBack() == arrItem.get(i+2).getTvBack())
					{
						arrItem.get(i).setTvFuhao(JiShuan_hard1(i,i+1,i+2));
						arrItem.get(i+1).setBool(false);
						arrItem.get(i+2).setBool(false);
					}
					else 
					{
						if(arrItem.get(i).getTvBack() == arrItem.get(i+1).getTvBack())
						{
							arrItem.get(i).setTvFuhao(JiShuan_hard(i,i+1));
							arrItem.get(i+1).setBool(false);
						}
						else
						{
							arrItem.get(i).setResultBack(R.drawable.resultback_hard);
							arrItem.get(i).setTvResult(arrMsg.get(i).toString());
						}
					}
				}
				break;
			case 23:
				if(!arrItem.get(i).isBool())
				{
					arrItem.get(i).setTvFuhao(" ");
				}
				else
				{
					if(arrItem.get(i).getTvBack() == arrItem.get(i+1).getTvBack())
					{
						arrItem.get(i).setTvFuhao(JiShuan_hard(i,i+1));
						arrItem.get(i+1).setBool(false);
					}
					else
					{
						arrItem.get(i).setResultBack(R.drawable.resultback_hard);
						arrItem.get(i).setTvResult(arrMsg.get(i).toString());
					}
				}
				break;
			// Cell 24 has no later neighbour, so if it was not taken it is a single-cell group.
			case 24:
				if(!arrItem.get(i).isBool())
				{
					arrItem.get(i).setTvFuhao(" ");
				}
				else
				{
					arrItem.get(i).setResultBack(R.drawable.resultback_hard);
					arrItem.get(i).setTvResult(arrMsg.get(i).toString());
				}
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Builds a two-cell clue for the 5-wide board from the hidden digits of cells i and j. It
	 * picks one of four operators at random, stores the result on cell i, gives both cells the
	 * matching operator drawable and returns the operator text.
	 */
	private String JiShuan_hard(int i,int j)
	{   
		String sResult;
		int[]  iNums = new int[2];	//  保存运算数
		int    iResult;			//	保存结果
		String[] sFuhao = new String[]{"+","-","*","/"};
		String[] sFuhao2 = new String[]{"+","-","*"};
		// Math.random() is below 1, so the product is below 4 and the cast gives 0 to 3.
		int iNum = (int)(Math.random()*4);
		sResult = sFuhao[iNum];
		iNums[0] = Integer.parseInt(arrMsg.get(i));
		iNums[1] = Integer.parseInt(arrMsg.get(j));
		iResult = 0;
		switch(iNum)
		{
			case 0:	iResult = iNums[0] + iNums[1];
					arrItem.get(i).setFuhaoBack(R.drawable.jiahao_hard);
					arrItem.get(j).setFuhaoBack(R.drawable.jiahao_hard);
					break;
			case 1:	if(iNums[0] > iNums[1])
						iResult = iNums[0] - iNums[1];
					else
						iResult = iNums[1] - iNums[0];
					arrItem.get(i).setFuhaoBack(R.drawable.jianhao_hard);
					arrItem.get(j).setFuhaoBack(R.drawable.jianhao_hard);
					break;
			case 2:	iResult = iNums[0] * iNums[1];
					arrItem.get(i).setFuhaoBack(R.drawable.chenghao_hard);
					arrItem.get(j).setFuhaoBack(R.drawable.chenghao_hard);
					break;
			// Division is used only when one digit divides the other, and the larger is divided by
			// the smaller: 2 and 4 give 2. With 3 and 4 neither divides, so an operator is drawn
			// again from "+", "-" and "*". Digits range from 1 to 5, so the modulo never divides
			// by zero.
			case 3: if( iNums[0] % iNums[1] == 0 )
					{
						iResult = iNums[0]/iNums[1];
						arrItem.get(i).setFuhaoBack(R.drawable.chuhao_hard);
						arrItem.get(j).setFuhaoBack(R.drawable.chuhao_hard);
					}
					else if( iNums[1] % iNums[0] == 0)
					{
						iResult = iNums[1]/iNums[0];
						arrItem.get(i).setFuhaoBack(R.drawable.chuhao_hard);
						arrItem.get(j).setFuhaoBack(R.drawable.chuhao_hard);
					}
					else
					{			
				        iNum = (int)(Math.random()*3); // 不能整除时改用加、减、乘
				    	sResult = sFuhao2[iNum];
				        switch(iNum)
						{	
							case 0:	iResult = iNums[0] + iNums[1];
									arrItem.get(i).setFuhaoBack(R.drawable.jiahao_hard);
									arrItem.get(j).setFuhaoBack(R.drawable.jiahao_hard);
									break;
							case 1:	if(iNums[0] > iNums[1])
										iResult = iNums[0] - iNums[1];
									else
										iResult = iNums[1] - iNums[0];
									arrItem.get(i).setFuhaoBack(R.drawable.jianhao_hard);
									arrItem.get(j).setFuhaoBack(R.drawable.jianhao_hard);	
									break;
							case 2:	iResult = iNums[0] * iNums[1];
									arrItem.get(i).setFuhaoBack(R.drawable.chenghao_hard);
									arrItem.get(j).setFuhaoBack(R.drawable.chenghao_hard);
									break;
						}	
				        // The fallback returns here with its own operator text, which replaces the
				        // "/" chosen first.
				        arrItem.get(i).setResultBack(R.drawable.resultback_hard);
						arrItem.get(i).setTvResult(Integer.toString(iResult));
						return sResult;
					}
					break;		
		}

		// The target always goes on cell i, the first cell of the pair, which is the cell the
		// Finish checks read it from.
		arrItem.get(i).setResultBack(R.drawable.resultback_hard);
		arrItem.get(i).setTvResult(Integer.toString(iResult));
		return sResult;
	}
	
	// 生成不同数
	private void alliNums_hard()
	{
		// Fills the 5-by-5 hidden digits row by row. Row 0 is the shuffled digits 1 to 5. Every
		// later cell draws at random from the digits not yet used in its column above or in its
		// row to the left. iCount must be 5, because arrNums holds iCount digits and indices up to
		// 4 are read.
		arrNums = new ArrayList<String>();
		arrMsg = new ArrayList<String>();
		String[][] strNums = new String[5][];
		
		// 分别填入5个可以更改的数组
		strNums[0] = new String[] { "", "", "", "", "" };
		strNums[1] = new String[] { "", "", "", "" ,""};
		strNums[2] = new String[] { "", "", "", "", "" };
		strNums[3] = new String[] { "", "", "", "", "" };
		strNums[4] = new String[] { "", "", "", "", "" };		
		
		boolean istrue = false;//判断数组是否有相同的元素
		boolean istrue1 = false;
		int n = 0;//需要比较的上方行数
		
		// 先填入1到iCount
		for (int i = 0; i < iCount; i++)
			arrNums.add(Integer.toString(i + 1));
		// 再次打散
		Collections.shuffle(arrNums);
		
		// n equals the row index, that is, the number of rows above whose values in the column
		// must be avoided.
		for (int i = 0; i < 5; i++) {
			if(i>0) n++;//从第二行开始，增加比较的行数
			for (int j = 0; j < 5; j++) {//j即为列
				arrNum = new ArrayList<String>();
				if (i == 0)
					strNums[i][j] = arrNums.get(j);
				// At the end of row 1, if the digit at the top of column 4 was not used in row 1's
				// first four cells, the only digit left for the row is that same digit, which the
				// column forbids. j is set to 0, and the loop's j++ refills the row from column 1,
				// keeping column 0.
				if(i==1 && j==4 && !strNums[0][4].equals(strNums[1][0]) && !strNums[0][4].equals(strNums[1][1]) && !strNums[0][4].equals(strNums[1][2]) && !strNums[0][4].equals(strNums[1][3])){
					j=0;
				} else {
					// 以下条件不满足时，j=-1 使本行从头重新生成
					if(i==2 && j==3){	
							// The guards below compare the digits already placed in the row with
							// the columns still to come. When a test fails, j = -1 and continue
							// restart the row at column 0. An empty candidate list would make
							// arrNum.get(0) throw.
							boolean istrue04 = false;
							boolean istrue14 = false;
							if(strNums[0][3].equals(strNums[2][0]) || strNums[0][3].equals(strNums[2][1]) || strNums[0][3].equals(strNums[2][2]))
								istrue04 = true;
							if(strNums[1][3].equals(strNums[2][0]) || strNums[1][3].equals(strNums[2][1]) || strNums[1][3].equals(strNums[2][2]))
								istrue14 = true;
							if(!istrue04 && !istrue14){
								j = -1;
								continue;
							}
					}
					// Both digits above column 4 must already appear in row 2's first four cells.
					// Otherwise the last cell, which must take the one remaining digit, would
					// repeat a digit in its column.
					if(i==2 && j==4){	
							boolean istrue04 = false;
							boolean istrue14 = false;
							if(strNums[0][4].equals(strNums[2][0]) || strNums[0][4].equals(strNums[2][1]) || strNums[0][4].equals(strNums[2][2]) || strNums[0][4].equals(strNums[2][3]))
								istrue04 = true;
							if(strNums[1][4].equals(strNums[2][0]) || strNums[1][4].equals(strNums[2][1]) || strNums[1][4].equals(strNums[2][2]) || strNums[1][4].equals(strNums[2][3]))
								istrue14 = true;
							if(!istrue04 || !istrue14){
								j = -1;
								continue;
							}
					}
					// At column 2 of row 3, at least one of the row's first two digits must
					// already appear in column 2 above. Otherwise the row restarts.
					if(i==3 && j==2){	
							boolean istrue34 = false;
							boolean istrue35 = false;
							if(strNums[3][0].equals(strNums[0][2]) || strNums[3][0].equals(strNums[1][2]) || strNums[3][0].equals(strNums[2][2]))
							    istrue34 = true;
							if(strNums[3][1].equals(strNums[0][2]) || strNums[3][1].equals(strNums[1][2]) || strNums[3][1].equals(strNums[2][2]))
								istrue35 = true;
							if(!istrue34 && !istrue35){
								j = -1;
								continue;
							}
					}
					// At column 3 of row 3, at least two of the three digits above column 3 must
					// already be in the row's first three cells.
					if(i==3 && j==3){	
							boolean istrue34 = false;
							boolean istrue35 = false;
							boolean istrue45 = false;
							if(strNums[0][3].equals(strNums[3][0]) || strNums[0][3].equals(strNums[3][1]) || strNums[0][3].equals(strNums[3][2]))
							    istrue34 = true;
							if(strNums[1][3].equals(strNums[3][0]) || strNums[1][3].equals(strNums[3][1]) || strNums[1][3].equals(strNums[3][2]))
								istrue35 = true;
							if(strNums[2][3].equals(strNums[3][0]) || strNums[2][3].equals(strNums[3][1]) || strNums[2][3].equals(strNums[3][2]))
								istrue45 = true;
							if(!((istrue34&&istrue35) ||(istrue34&&istrue45)||(istrue35&&istrue45))){
								j = -1;
								continue;
							}
					}
					// At the last cell of row 3, all three digits above column 4 must already be
					// in the row's first four cells.
					if(i==3 && j==4){	
							boolean istrue01 = false;
							boolean istrue11 = false;
							boolean istrue21 = false;
							if(strNums[0][4].equals(strNums[3][0]) || strNums[0][4].equals(strNums[3][1]) || strNums[0][4].equals(strNums[3][2])||strNums[0][4].equals(strNums[3][3]))
							    istrue01 = true;
							if(strNums[1][4].equals(strNums[3][0]) || strNums[1][4].equals(strNums[3][1]) || strNums[1][4].equals(strNums[3][2])||strNums[1][4].equals(strNums[3][3]))
								istrue11 = true;
							if(strNums[2][4].equals(strNums[3][0]) || strNums[2][4].equals(strNums[3][1]) || strNums[2][4].equals(strNums[3][2])||strNums[2][4].equals(strNums[3][3]))
								istrue21 = true;
							if(!(istrue01&&istrue11&&istrue21)){
								j = -1;
								continue;
							}
					}
					if (i > 0) {	
						// For each digit, istrue ends true only if no row above holds that digit
						// in column j, and istrue1 only if no earlier cell in row i holds it.
						// Example: with 3 and 5 above and 1 to the left, the candidates are 2 and
						// 4.
						for (int h = 0; h < 5; h++) {
							for (int k = 1; k <= n; k++) //就是列不能有相同的元素
							 {
								if (arrNums.get(h).equals(strNums[i - k][j])) {   
									istrue = false;
									break;
								}
								istrue = true;
							}
								if (j > 0) {
									for (int k = 0; k < j; k++) {
										if (arrNums.get(h).equals(strNums[i][k])) {
											istrue1 = false;
											break;	
										}
										istrue1 = true;
									}
								} else
									istrue1 = true;
								if (istrue == true && istrue1 == true)
									arrNum.add(arrNums.get(h));
							}
						// 再次打散
						Collections.shuffle(arrNum);
						// Takes a random candidate, since the list was shuffled just above.
						strNums[i][j] = arrNum.get(0);
					}
				}
			}
		}
		// Row-major order: strNums[i][j] becomes arrMsg index i*5+j, the same index the cell has
		// in arrItem.
		for (int i = 0; i < 5; i++)
			for (int j = 0; j < 5; j++)
				arrMsg.add(strNums[i][j]);
		for (int i = 0; i < 25; i++)
			arrItem.get(i).setMsg(arrMsg.get(i));
	}
	private void allBacks_hard()
	{
		// Picks one of 30 templates, indices 0 to 29, named with two digits, so 7 becomes
		// "hardmoban07".
		int randomIndex = (int)(Math.random() * 30);
		int resId = getResources().getIdentifier(String.format("hardmoban%02d", randomIndex),
				"array", getPackageName());
		// The template is an integer array resource with one number per cell in row-major order.
		int[] backs = getResources().getIntArray(resId);
		for (int i = 0; i < 25; i++)
		{	
			// Each number k maps to the drawable named "pic_hard" followed by k. Cells with the
			// same number therefore get the same resource id, and both allFuhao_hard and the
			// Finish check group cells by comparing these ids.
			int res = getResources().getIdentifier(String.format("pic_hard%d", backs[i]), "drawable", getPackageName());
			arrItem.get(i).setTvBack(res);			
		}
	}

	// Checks each of the sixteen cells against its neighbours and marks the matches.
	private void allFuhao_general(){
		for (int i = 0; i < 16; i++) {
			switch (i) {
			// Cell 0 skips the isBool test because no earlier cell can claim it. The offsets are
			// +1 and +2 to the right, +4 and +8 below, and +5 below-right. Each case lists only
			// the shapes that stay on the board from its position.
			case 0:
				if (arrItem.get(i).getTvBack() ==arrItem.get(i+1).getTvBack() && arrItem.get(i).getTvBack() == arrItem.get(i+2).getTvBack()) {
					arrItem.get(i).setTvFuhao(JiShuan(i,i+1,i+2));
					arrItem.get(i+1).setBool(false);
					arrItem.get(i+2).setBool(false);
				} else if (arrItem.get(i).getTvBack() ==arrItem.get(i+4).getTvBack() && arrItem.get(i).getTvBack() == arrItem.get(i+8).getTvBack()) {
					arrItem.get(i).setTvFuhao(JiShuan(i,i+4,i+8));
					arrItem.get(i+4).setBool(false);
					arrItem.get(i+8).setBool(false);
				} else if (arrItem.get(i).getTvBack() ==arrItem.get(i+1).getTvBack() && arrItem.get(i).getTvBack() == arrItem.get(i+5).getTvBack()) {
					arrItem.get(i).setTvFuhao(JiShuan(i,i+1,i+5));
					arrItem.get(i+1).setBool(false);
					arrItem.get(i+5).setBool(false);
				} else if (arrItem.get(i).getTvBack() ==arrItem.get(i+4).getTvBack() && arrItem.get(i).getTvBack() == arrItem.get(i+5).getTvBack()) {
					arrItem.get(i).setTvFuhao(JiShuan(i,i+4,i+5));
					arrItem.get(i+4).setBool(false);
					arrItem.get(i+5).setBool(false);
				}else if (arrItem.get(i).getTvBack() ==arrItem.get(i+4).getTvBack() && arrItem.get(i).getTvBack() == arrItem.get(i+1).getTvBack()) {
					arrItem.get(i).setTvFuhao(JiShuan(i,i+1,i+4));
					arrItem.get(i+1).setBool(false);
					arrItem.get(i+4).setBool(false);
				}else if (arrItem.get(i).getTvBack()==arrItem.get(i+1).getTvBack()) {
					arrItem.get(i).setTvFuhao(jisuan1(i,i+1));
					arrItem.get(i+1).setBool(false);
				}else if (arrItem.get(i).getTvBack()==arrItem.get(i+4).getTvBack()) {
					arrItem.get(i).setTvFuhao(jisuan1(i,i+4));
					arrItem.get(i+4).setBool(false);
				}else {//若没有满足上述条件，则改变背景，显示结果
					// With no same-background neighbour, the hidden digit itself is the target, so
					// the player must enter exactly that digit.
					arrItem.get(i).setResultBack(R.drawable.resultback);
					arrItem.get(i).setTvResult(arrMsg.get(i).toString());
				}
				break;
			case 1:
				if (!arrItem.get(i).isBool()) {
					arrItem.get(i).setTvFuhao(" ");
				} else if (arrItem.get(i).getTvBack() ==arrItem.get(i+1).getTvBack() && arrItem.get(i).getTvBack() == arrItem.get(i+2).getTvBack()) {
					arrItem.get(i).setTvFuhao(JiShuan(i,i+1,i+2));
					arrItem.get(i+1).setBool(false);
					arrItem.get(i+2).setBool(false);
				} else if (arrItem.get(i).getTvBack() ==arrItem.get(i+4).getTvBack() && arrItem.get(i).getTvBack() == arrItem.get(i+8).getTvBack()) {
					arrItem.get(i).setTvFuhao(JiShuan(i,i+4,i+8));
					arrItem.get(i+4).setBool(false);
					arrItem.get(i+8).setBool(false);
				} else if (arrItem.get(i).getTvBack() ==arrItem.get(i+1).getTvBack() && arrItem.get(i).getTvBack() == arrItem.get(i+5).getTvBack()) {
					arrItem.get(i).setTvFuhao(JiShuan(i,i+1,i+5));
					arrItem.get(i+1).setBool(false);
					arrItem.get(i+5).setBool(false);
				} else if (arrItem.get(i).getTvBack() ==arrItem.get(i+4).getTvBack() && arrItem.get(i).getTvBack() == arrItem.get(i+5).getTvBack()) {
					arrItem.get(i).setTvFuhao(JiShuan(i,i+4,i+5));
					arrItem.get(i+4).setBool(false);
					arrItem.get(i+5).setBool(false);
				}else if (arrItem.get(i).getTvBack() ==arrItem.get(i+4).getTvBack() && arrItem.get(i).getTvBack() == arrItem.get(i+1).getTvBack()) {
					arrItem.get(i).setTvFuhao(JiShuan(i,i+1,i+4));
					arrItem.get(i+1).setBool(false);
					arrItem.get(i+4).setBool(false);
				}else if (arrItem.get(i).getTvBack()==arrItem.get(i+1).getTvBack()) {
					arrItem.get(i).setTvFuhao(jisuan1(i,i+1));
					arrItem.get(i+1).setBool(false);
				}else if (arrItem.get(i).getTvBack()==arrItem.get(i+4).getTvBack()) {
					arrItem.get(i).setTvFuhao(jisuan1(i,i+4));
					arrItem.get(i+4).setBool(false);
				}else {//若没有满足上述条件，则改变背景，显示结果
					arrItem.get(i).setResultBack(R.drawable.resultback);
					arrItem.get(i).setTvResult(arrMsg.get(i).toString());
				}
				break;
			case 2:
				if (!arrItem.get(i).isBool()) {
					arrItem.get(i).setTvFuhao(" ");
				} else if (arrItem.get(i).getTvBack() ==arrItem.get(i+4).getTvBack() && arrItem.get(i).getTvBack() == arrItem.get(i+8).getTvBack()) {
					arrItem.get(i).setTvFuhao(JiShuan(i,i+4,i+8));
					arrItem.get(i+4).setBool(false);
					arrItem.get(i+8).setBool(false);
				} else if (arrItem.get(i).getTvBack() ==arrItem.get(i+1).getTvBack() && arrItem.get(i).getTvBack() == arrItem.get(i+5).getTvBack()) {
					arrItem.get(i).setTvFuhao(JiShuan(i,i+1,i+5));
					arrItem.get(i+1).setBool(false);
					arrItem.get(i+5).setBool(false);
				} else if (arrItem.get(i).getTvBack() ==arrItem.get(i+4).getTvBack() && arrItem.get(i).getTvBack() == arrItem.get(i+5).getTvBack()) {
					arrItem.get(i).setTvFuhao(JiShuan(i,i+4,i+5));
					arrItem.get(i+4).setBool(false);
					arrItem.get(i+5).setBool(false);
				}else if (arrItem.get(i).getTvBack() ==arrItem.get(i+4).getTvBack() && arrItem.get(i).getTvBack() == arrItem.get(i+1).getTvBack()) {
					arrItem.get(i).setTvFuhao(JiShuan(i,i+1,i+4));
					arrItem.get(i+1).setBool(false);
					arrItem.get(i+4).setBool(false);
				}else if (arrItem.get(i).getTvBack()==arrItem.get(i+1).getTvBack()) {
					arrItem.get(i).setTvFuhao(jisuan1(i,i+1));
					arrItem.get(i+1).setBool(false);
				}else if (arrItem.get(i).getTvBack()==arrItem.get(i+4).getTvBack()) {
					arrItem.get(i).setTvFuhao(jisuan1(i,i+4));
					arrItem.get(i+4).setBool(false);
				}else {//若没有满足上述条件，则改变背景，显示结果
					arrItem.get(i).setResultBack(R.drawable.resultback);
					arrItem.get(i).setTvResult(arrMsg.get(i).toString());
				}
				break;
				
			case 3:
				if (!arrItem.get(i).isBool()) {
					arrItem.get(i).setTvFuhao(" ");
				} else if (arrItem.get(i).getTvBack() ==arrItem.get(i+4).getTvBack() && arrItem.get(i).getTvBack() == arrItem.get(i+8).getTvBack()) {
					arrItem.get(i).setTvFuhao(JiShuan(i,i+4,i+8));
					arrItem.get(i+4).setBool(false);
					arrItem.get(i+8).setBool(false);
				}else if (arrItem.get(i).getTvBack()==arrItem.get(i+4).getTvBack()) {
					arrItem.get(i).setTvFuhao(jisuan1(i,i+4));
					arrItem.get(i+4).setBool(false);
				}else {//若没有满足上述条件，则改变背景，显示结果
					arrItem.get(i).setResultBack(R.drawable.resultback);
					arrItem.get(i).setTvResult(arrMsg.get(i).toString());
				}
				break;
			case 4:
				if (!arrItem.get(i).isBool()) {
					arrItem.get(i).setTvFuhao(" ");
				} else if (arrItem.get(i).getTvBack() ==arrItem.get(i+1).getTvBack() && arrItem.get(i).getTvBack() == arrItem.get(i+2).getTvBack()) {
					arrItem.get(i).setTvFuhao(JiShuan(i,i+1,i+2));
					arrItem.get(i+1).setBool(false);
					arrItem.get(i+2).setBool(false);
				} else if (arrItem.get(i).getTvBack() ==arrItem.get(i+4).getTvBack() && arrItem.get(i).getTvBack() == arrItem.get(i+8).getTvBack()) {
					arrItem.get(i).setTvFuhao(JiShuan(i,i+4,i+8));
					arrItem.get(i+4).setBool(false);
					arrItem.get(i+8).setBool(false);
				} else if (arrItem.get(i).getTvBack() ==arrItem.get(i+1).getTvBack() && arrItem.get(i).getTvBack() == arrItem.get(i+5).getTvBack()) {
					arrItem.get(i).setTvFuhao(JiShuan(i,i+1,i+5));
					arrItem.get(i+1).setBool(false);
					arrItem.get(i+5).setBool(false);
				} else if (arrItem.get(i).getTvBack() ==arrItem.get(i+4).getTvBack() && arrItem.get(i).getTvBack() == arrItem.get(i+5).getTvBack()) {
					arrItem.get(i).setTvFuhao(JiShuan(i,i+4,i+5));
					arrItem.get(i+4).setBool(false);
					arrItem.get(i+5).setBool(false);
				}else if (arrItem.get(i).getTvBack() ==arrItem.get(i+4).getTvBack() && arrItem.get(i).getTvBack() == arrItem.get(i+1).getTvBack()) {
					arrItem.get(i).setTvFuhao(JiShuan(i,i+1,i+4));
					arrItem.get(i+1).setBool(false);
					arrItem.get(i+4).setBool(false);
				}else if (arrItem.get(i).getTvBack()==arrItem.get(i+1).getTvBack()) {
					arrItem.get(i).setTvFuhao(jisuan1(i,i+1));
					arrItem.get(i+1).setBool(false);
				}else if (arrItem.get(i).getTvBack()==arrItem.get(i+4).getTvBack()) {
					arrItem.get(i).setTvFuhao(jisuan1(i,i+4));
					arrItem.get(i+4).setBool(false);
				}else {//若没有满足上述条件，则改变背景，显示结果
					arrItem.get(i).setResultBack(R.drawable.resultback);
					arrItem.get(i).setTvResult(arrMsg.get(i).toString());
				}
				break;
				
			case 5:
				if (!arrItem.get(i).isBool()) {
					arrItem.get(i).setTvFuhao(" ");
				} else if (arrItem.get(i).getTvBack() ==arrItem.get(i+1).getTvBack() && arrItem.get(i).getTvBack() == arrItem.get(i+2).getTvBack()) {
					arrItem.get(i).setTvFuhao(JiShuan(i,i+1,i+2));
					arrItem.get(i+1).setBool(false);
					arrItem.get(i+2).setBool(false);
				} else if (arrItem.get(i).getTvBack() ==arrItem.get(i+4).getTvBack() && arrItem.get(i).getTvBack() == arrItem.get(i+8).getTvBack()) {
					arrItem.get(i).setTvFuhao(JiShuan(i,i+4,i+8));
					arrItem.get(i+4).setBool(false);
					arrItem.get(i+8).setBool(false);
				} else if (arrItem.get(i).getTvBack() ==arrItem.get(i+1).getTvBack() && arrItem.get(i).getTvBack() == arrItem.get(i+5).getTvBack()) {
					arrItem.get(i).setTvFuhao(JiShuan(i,i+1,i+5));
					arrItem.get(i+1).setBool(false);
					arrItem.get(i+5).setBool(false);
				} else if (arrItem.get(i).getTvBack() ==arrItem.get(i+4).getTvBack() && arrItem.get(i).getTvBack() == arrItem.get(i+5).getTvBack()) {
					arrItem.get(i).setTvFuhao(JiShuan(i,i+4,i+5));
					arrItem.get(i+4).setBool(false);
					arrItem.get(i+5).setBool(false);
				}else if (arrItem.get(i).getTvBack() ==arrItem.get(i+4).getTvBack() && arrItem.get(i).getTvBack() == arrItem.get(i+1).getTvBack()) {
					arrItem.get(i).setTvFuhao(JiShuan(i,i+1,i+4));
					arrItem.get(i+1).setBool(false);
					arrItem.get(i+4).setBool(false);
				}else if (arrItem.get(i).getTvBack()==arrItem.get(i+1).getTvBack()) {
					arrItem.get(i).setTvFuhao(jisuan1(i,i+1));
					arrItem.get(i+1).setBool(false);
				}else if (arrItem.get(i).getTvBack()==arrItem.get(i+4).getTvBack()) {
					arrItem.get(i).setTvFuhao(jisuan1(i,i+4));
					arrItem.get(i+4).setBool(false);
				}else {//若没有满足上述条件，则改变背景，显示结果
					arrItem.get(i).setResultBack(R.drawable.resultback);
					arrItem.get(i).setTvResult(arrMsg.get(i).toString());
				}
				break;
				
			case 6:
				if (!arrItem.get(i).isBool()) {
					arrItem.get(i).setTvFuhao(" ");
				} else if (arrItem.get(i).getTvBack() ==arrItem.get(i+4).getTvBack() && arrItem.get(i).getTvBack() == arrItem.get(i+8).getTvBack()) {
					arrItem.get(i).setTvFuhao(JiShuan(i,i+4,i+8));
					arrItem.get(i+4).setBool(false);
					arrItem.get(i+8).setBool(false);
				} else if (arrItem.get(i).getTvBack() ==arrItem.get(i+1).getTvBack() && arrItem.get(i).getTvBack() == arrItem.get(i+5).getTvBack()) {
					arrItem.get(i).setTvFuhao(JiShuan(i,i+1,i+5));
					arrItem.get(i+1).setBool(false);
					arrItem.get(i+5).setBool(false);
				} else if (arrItem.get(i).getTvBack() ==arrItem.get(i+4).getTvBack() && arrItem.get(i).getTvBack() == arrItem.get(i+5).getTvBack()) {
					arrItem.get(i).setTvFuhao(JiShuan(i,i+4,i+5));
					arrItem.get(i+4).setBool(false);
					arrItem.get(i+5).setBool(false);
				}else if (arrItem.get(i).getTvBack() ==arrItem.get(i+4).getTvBack() && arrItem.get(i).getTvBack() == arrItem.get(i+1).getTvBack()) {
					arrItem.get(i).setTvFuhao(JiShuan(i,i+1,i+4));
					arrItem.get(i+1).setBool(false);
					arrItem.get(i+4).setBool(false);
				}else if (arrItem.get(i).getTvBack()==arrItem.get(i+1).getTvBack()) {
					arrItem.get(i).setTvFuhao(jisuan1(i,i+1));
					arrItem.get(i+1).setBool(false);
				}else if (arrItem.get(i).getTvBack()==arrItem.get(i+4).getTvBack()) {
					arrItem.get(i).setTvFuhao(jisuan1(i,i+4));
					arrItem.get(i+4).setBool(false);
				}else {//若没有满足上述条件，则改变背景，显示结果
					arrItem.get(i).setResultBack(R.drawable.resultback);
					arrItem.get(i).setTvResult(arrMsg.get(i).toString());
				}
				break;
				
			case 7:
				if (!arrItem.get(i).isBool()) {
					arrItem.get(i).setTvFuhao(" ");
				} else if (arrItem.get(i).getTvBack() ==arrItem.get(i+4).getTvBack() && arrItem.get(i).getTvBack() == arrItem.get(i+8).getTvBack()) {
					arrItem.get(i).setTvFuhao(JiShuan(i,i+4,i+8));
					arrItem.get(i+4).setBool(false);
					arrItem.get(i+8).setBool(false);
				}else if (arrItem.get(i).getTvBack()==arrItem.get(i+4).getTvBack()) {
					arrItem.get(i).setTvFuhao(jisuan1(i,i+4));
					arrItem.get(i+4).setBool(false);
				}else {//若没有满足上述条件，则改变背景，显示结果
					arrItem.get(i).setResultBack(R.drawable.resultback);
					arrItem.get(i).setTvResult(arrMsg.get(i).toString());
				}
				break;
				
			case 8:
				if (!arrItem.get(i).isBool()) {
					arrItem.get(i).setTvFuhao(" ");
				} else if (arrItem.get(i).getTvBack() ==arrItem.get(i+1).getTvBack() && arrItem.get(i).getTvBack() == arrItem.get(i+2).getTvBack()) {
					arrItem.get(i).setTvFuhao(JiShuan(i,i+1,i+2));
					arrItem.get(i+1).setBool(false);
					arrItem.get(i+2).setBool(false);
				} else if (arrItem.get(i).getTvBack() ==arrItem.get(i+1).getTvBack() && arrItem.get(i).getTvBack() == arrItem.get(i+5).getTvBack()) {
					arrItem.get(i).setTvFuhao(JiShuan(i,i+1,i+5));
					arrItem.get(i+1).setBool(false);
					arrItem.get(i+5).setBool(false);
				} else if (arrItem.get(i).getTvBack() ==arrItem.get(i+4).getTvBack() && arrItem.get(i).getTvBack() == arrItem.get(i+5).getTvBack()) {
					arrItem.get(i).setTvFuhao(JiShuan(i,i+4,i+5));
					arrItem.get(i+4).setBool(false);
					arrItem.get(i+5).setBool(false);
				}else if (arrItem.get(i).getTvBack() ==arrItem.get(i+4).getTvBack() && arrItem.get(i).getTvBack() == arrItem.get(i+1).getTvBack()) {
					arrItem.get(i).setTvFuhao(JiShuan(i,i+1,i+4));
					arrItem.get(i+1).setBool(false);
					arrItem.get(i+4).setBool(false);
				}else if (arrItem.get(i).getTvBack()==arrItem.get(i+1).getTvBack()) {
					arrItem.get(i).setTvFuhao(jisuan1(i,i+1));
					arrItem.get(i+1).setBool(false);
				}else if (arrItem.get(i).getTvBack()==arrItem.get(i+4).getTvBack()) {
					arrItem.get(i).setTvFuhao(jisuan1(i,i+4));
					arrItem.get(i+4).setBool(false);
				}else {//若没有满足上述条件，则改变背景，显示结果
					arrItem.get(i).setResultBack(R.drawable.resultback);
					arrItem.get(i).setTvResult(arrMsg.get(i).toString());
				}
				break;
				
			case 9:
				if (!arrItem.get(i).isBool()) {
					arrItem.get(i).setTvFuhao(" ");
				} else if (arrItem.get(i).getTvBack() ==arrItem.get(i+1).getTvBack() && arrItem.get(i).getTvBack() == arrItem.get(i+2).getTvBack()) {
					arrItem.get(i).setTvFuhao(JiShuan(i,i+1,i+2));
					arrItem.get(i+1).setBool(false);
					arrItem.get(i+2).setBool(false);
				} else if (arrItem.get(i).getTvBack() ==arrItem.get(i+1).getTvBack() && arrItem.get(i).getTvBack() == arrItem.get(i+5).getTvBack()) {
					arrItem.get(i).setTvFuhao(JiShuan(i,i+1,i+5));
					arrItem.get(i+1).setBool(false);
					arrItem.get(i+5).setBool(false);
				} else if (arrItem.get(i).getTvBack() ==arrItem.get(i+4).getTvBack() && arrItem.get(i).getTvBack() == arrItem.get(i+5).getTvBack()) {
					arrItem.get(i).setTvFuhao(JiShuan(i,i+4,i+5));
					arrItem.get(i+4).setBool(false);
					arrItem.get(i+5).setBool(false);
				}else if (arrItem.get(i).getTvBack() ==arrItem.get(i+4).getTvBack() && arrItem.get(i).getTvBack() == arrItem.get(i+1).getTvBack()) {
					// The operands come in a different order than in the other cases, but "+" and
					// "*" give the same result in any order.
					arrItem.get(i).setTvFuhao(JiShuan(i,i+4,i+1));
					arrItem.get(i+4).setBool(false);
					arrItem.get(i+1).setBool(false);
				}else if (arrItem.get(i).getTvBack()==arrItem.get(i+1).getTvBack()) {
					arrItem.get(i).setTvFuhao(jisuan1(i,i+1));
					arrItem.get(i+1).setBool(false);
				}else if (arrItem.get(i).getTvBack()==arrItem.get(i+4).getTvBack()) {
					arrItem.get(i).setTvFuhao(jisuan1(i,i+4));
					arrItem.get(i+4).setBool(false);
				}else {//若没有满足上述条件，则改变背景，显示结果
					arrItem.get(i).setResultBack(R.drawable.resultback);
					arrItem.get(i).setTvResult(arrMsg.get(i).toString());
				}
				break;
				
			case 10:
				if (!arrItem.get(i).isBool()) {
					arrItem.get(i).setTvFuhao(" ");
				} else if (arrItem.get(i).getTvBack() ==arrItem.get(i+1).getTvBack() && arrItem.get(i).getTvBack() == arrItem.get(i+5).getTvBack()) {
					arrItem.get(i).setTvFuhao(JiShuan(i,i+1,i+5));
					arrItem.get(i+1).setBool(false);
					arrItem.get(i+5).setBool(false);
				} else if (arrItem.get(i).getTvBack() ==arrItem.get(i+4).getTvBack() && arrItem.get(i).getTvBack() == arrItem.get(i+5).getTvBack()) {
					arrItem.get(i).setTvFuhao(JiShuan(i,i+4,i+5));
					arrItem.get(i+4).setBool(false);
					arrItem.get(i+5).setBool(false);
				}else if (arrItem.get(i).getTvBack() ==arrItem.get(i+4).getTvBack() && arrItem.get(i).getTvBack() == arrItem.get(i+1).getTvBack()) {
					arrItem.get(i).setTvFuhao(JiShuan(i,i+1,i+4));
					arrItem.get(i+1).setBool(false);
					arrItem.get(i+4).setBool(false);
				}else if (arrItem.get(i).getTvBack()==arrItem.get(i+1).getTvBack()) {
					arrItem.get(i).setTvFuhao(jisuan1(i,i+1));
					arrItem.get(i+1).setBool(false);
				}else if (arrItem.get(i).getTvBack()==arrItem.get(i+4).getTvBack()) {
					arrItem.get(i).setTvFuhao(jisuan1(i,i+4));
					arrItem.get(i+4).setBool(false);
				}else {//若没有满足上述条件，则改变背景，显示结果
					arrItem.get(i).setResultBack(R.drawable.resultback);
					arrItem.get(i).setTvResult(arrMsg.get(i).toString());
				}
				break;
				
			case 11:
				if (!arrItem.get(i).isBool()) {
					arrItem.get(i).setTvFuhao(" ");
				}  else if (arrItem.get(i).getTvBack()==arrItem.get(i+4).getTvBack()) {
					arrItem.get(i).setTvFuhao(jisuan1(i,i+4));
					arrItem.get(i+4).setBool(false);
				}else {//若没有满足上述条件，则改变背景，显示结果
					arrItem.get(i).setResultBack(R.drawable.resultback);
					arrItem.get(i).setTvResult(arrMsg.get(i).toString());
				}
				break;
				
			case 12:
				if (!arrItem.get(i).isBool()) {
					arrItem.get(i).setTvFuhao(" ");
				} else if (arrItem.get(i).getTvBack() ==arrItem.get(i+1).getTvBack() && arrItem.get(i).getTvBack() == arrItem.get(i+2).getTvBack()) {
					arrItem.get(i).setTvFuhao(JiShuan(i,i+1,i+2));
					arrItem.get(i+1).setBool(false);
					arrItem.get(i+2).setBool(false);
				}else if (arrItem.get(i).getTvBack()==arrItem.get(i+1).getTvBack()) {
					arrItem.get(i).setTvFuhao(jisuan1(i,i+1));
					arrItem.get(i+1).setBool(false);
				}else {//若没有满足上述条件，则改变背景，显示结果
					arrItem.get(i).setResultBack(R.drawable.resultback);
					arrItem.get(i).setTvResult(arrMsg.get(i).toString());
				}
				break;
				
			case 13:
				if (!arrItem.get(i).isBool()) {
					arrItem.get(i).setTvFuhao(" ");
				} else if (arrItem.get(i).getTvBack() ==arrItem.get(i+1).getTvBack() && arrItem.get(i).getTvBack() == arrItem.get(i+2).getTvBack()) {
					arrItem.get(i).setTvFuhao(JiShuan(i,i+1,i+2));
					arrItem.get(i+1).setBool(false);
					arrItem.get(i+2).setBool(false);
				}else if (arrItem.get(i).getTvBack()==arrItem.get(i+1).getTvBack()) {
					arrItem.get(i).setTvFuhao(jisuan1(i,i+1));
					arrItem.get(i+1).setBool(false);
				}else {//若没有满足上述条件，则改变背景，显示结果
					arrItem.get(i).setResultBack(R.drawable.resultback);
					arrItem.get(i).setTvResult(arrMsg.get(i).toString());
				}
				break;
				
			case 14:
				if (!arrItem.get(i).isBool()) {
					arrItem.get(i).setTvFuhao(" ");
				} else if (arrItem.get(i).getTvBack()==arrItem.get(i+1).getTvBack()) {
					arrItem.get(i).setTvFuhao(jisuan1(i,i+1));
					arrItem.get(i+1).setBool(false);
				}else {//若没有满足上述条件，则改变背景，显示结果
					arrItem.get(i).setResultBack(R.drawable.resultback);
					arrItem.get(i).setTvResult(arrMsg.get(i).toString());
				}
				break;
				
			case 15:
				if (!arrItem.get(i).isBool()) {
					arrItem.get(i).setTvFuhao(" ");
				} else {//若没有满足上述条件，则改变背景，显示结果
					arrItem.get(i).setResultBack(R.drawable.resultback);
					arrItem.get(i).setTvResult(arrMsg.get(i).toString());
				}
				break;
				
			default:
				break;
			}
		}
	}

	/**
	 * Builds a two-cell clue for the 3-wide and 4-wide boards. It picks "+", "-" or "*" with
	 * Math.random and computes the result from the hidden digits. The target goes on the first
	 * cell and the operator drawable on both.
	 */
	private String jisuan1(int i1,int i2){
		String sFuhao = "";
		String []Fuhao = {"+","-","*"};
		int b = (int)(Math.random() * 3);
		sFuhao = Fuhao[b];
		
		int itemp1 = Integer.parseInt(arrMsg.get(i1));
		int itemp2 = Integer.parseInt(arrMsg.get(i2));
		int result=0;
		switch(b){			
			   case 0://加号
				   
				   result = itemp1+itemp2;
				   arrItem.get(i1).setFuhaoBack(R.drawable.jiahao);
				   arrItem.get(i2).setFuhaoBack(R.drawable.jiahao);
				   break;
			   case 1://减号
				   // Subtraction always takes the larger minus the smaller, so 1 and 4 give 3 in
				   // either order, which is how YuSuan and YuSuan_general1 check it.
				   if (itemp1 > itemp2){
					   result = itemp1 - itemp2;   
				   }else{
					   result = itemp2 - itemp1;
				   }
				   arrItem.get(i1).setFuhaoBack(R.drawable.jianhao);
				   arrItem.get(i2).setFuhaoBack(R.drawable.jianhao);
				   break;
			   case 2://乘号
				   result = itemp1*itemp2;
				   arrItem.get(i1).setFuhaoBack(R.drawable.chenghao);
				   arrItem.get(i2).setFuhaoBack(R.drawable.chenghao);
				   break;
		}
		arrItem.get(i1).setResultBack(R.drawable.resultback);			
		arrItem.get(i1).setTvResult(Integer.toString(result));
		return sFuhao;
	}
	/**
	 * Builds a three-cell clue for the 3-wide and 4-wide boards. Only "+" and "*" are offered, so
	 * the order of the three cells does not change the result: digits 1, 2 and 3 give 6 with
	 * either operator.
	 */
	private String JiShuan(int i1, int i2, int i3) {// 计算一行或一列结果值
		String[] strFuhao = new String[]{"+","*"};// 定义运算符的数组
		String sFuhao = "";
		int iResult = 0;
		int itemp1 = Integer.parseInt(arrMsg.get(i1));
		int itemp2 = Integer.parseInt(arrMsg.get(i2));
		int itemp3 = Integer.parseInt(arrMsg.get(i3));;		
		Random random = new Random();// 定义随机类型			
		
		// nextInt() % 2 is -1, 0 or 1, and Math.abs maps that to 0 or 1, a valid index into
		// strFuhao.
		int b = Math.abs(random.nextInt()%2);
		sFuhao = strFuhao[b];
		switch (b) {
		case 0:// 加号
			iResult = itemp1+itemp2+itemp3;
			arrItem.get(i1).setFuhaoBack(R.drawable.jiahao);
			arrItem.get(i2).setFuhaoBack(R.drawable.jiahao);
			arrItem.get(i3).setFuhaoBack(R.drawable.jiahao);
			break;
		case 1:// 乘号
			iResult = itemp1*itemp2*itemp3;
			arrItem.get(i1).setFuhaoBack(R.drawable.chenghao);
			arrItem.get(i2).setFuhaoBack(R.drawable.chenghao);
			arrItem.get(i3).setFuhaoBack(R.drawable.chenghao);
			break;
		}
		
		arrItem.get(i1).setTvResult(Integer.toString(iResult));
		arrItem.get(i1).setResultBack(R.drawable.resultback);	
	
		return sFuhao;// 返回运算法则
	}
	/**
	 * The same as JiShuan, but with the _hard operator and result drawables for the 5-wide board.
	 */
	private String JiShuan_hard1(int i1, int i2, int i3) {// 计算一行或一列结果值
		String[] strFuhao = new String[]{"+","*"};// 定义运算符的数组
		String sFuhao = "";
		int iResult = 0;
		int itemp1 = Integer.parseInt(arrMsg.get(i1));
		int itemp2 = Integer.parseInt(arrMsg.get(i2));
		int itemp3 = Integer.parseInt(arrMsg.get(i3));;		
		Random random = new Random();// 定义随机类型			
		
		int b = Math.abs(random.nextInt()%2);
		sFuhao = strFuhao[b];
		switch (b) {
		case 0:// 加号
			iResult = itemp1+itemp2+itemp3;
			arrItem.get(i1).setFuhaoBack(R.drawable.jiahao_hard);//注意从+法转成难模式的不同资源
			arrItem.get(i2).setFuhaoBack(R.drawable.jiahao_hard);
			arrItem.get(i3).setFuhaoBack(R.drawable.jiahao_hard);
			break;
		case 1:// 乘号
			iResult = itemp1*itemp2*itemp3;
			arrItem.get(i1).setFuhaoBack(R.drawable.chenghao_hard);
			arrItem.get(i2).setFuhaoBack(R.drawable.chenghao_hard);
			arrItem.get(i3).setFuhaoBack(R.drawable.chenghao_hard);
			break;
		}
		
		arrItem.get(i1).setTvResult(Integer.toString(iResult));
		arrItem.get(i1).setResultBack(R.drawable.resultback_hard);	
	
		return sFuhao;// 返回运算法则
	}
	/**
	 * Fills the 4-by-4 hidden digits with the same scheme as alliNums_hard. Row 0 is the shuffled
	 * digits 1 to 4, and each later cell takes a random digit absent from its column above and
	 * from its row to the left. Sizes here are the literal 4, not iCount.
	 */
	private void alliNums_general() {// 一般模式游戏nums创建
		arrNums = new ArrayList<String>();
		arrMsg = new ArrayList<String>();
		String strNums[][] = new String[4][4];
		for (int i=0; i<4; i++) {   
			for (int j=0; j<4; j++) {
				strNums[i][j] = "";
			}
		}
		boolean bool_general=false, bool1_general=false;
		// t counts the rows above the current one.
		int t = 0;
		
		for (int i=0; i<4; i++) {   
			arrNums.add(Integer.toString(i+1));
		}
		Collections.shuffle(arrNums);	
		for(int i=0; i<4; i++){
			if (i > 0) {
				 t += 1;
			}
		
		for (int j=0; j<4; j++) {
				arrNum = new ArrayList<String>();
				if (i == 0) {
					strNums[i][j] = arrNums.get(j);
				}
				// At the end of row 1, the digit above column 3 must already be in row 1's first
				// three cells, or the one digit left would repeat in that column. i = 1 and j = 0
				// with continue refill the row from column 1, keeping column 0.
				if (i == 1 && j == 3) {
					// 第一行末位的数字须出现在第二行前三格中，否则重排第二行
					if (!strNums[0][3].equals(strNums[1][0]) && !strNums[0][3].equals(strNums[1][1]) && !strNums[0][3].equals(strNums[1][2])) {
						i = 1;j=0;continue;
					}
				}
				// At column 2 of row 2, at least one of the row's first two digits must already
				// appear in column 2 above. Otherwise the guard restarts the row at column 0.
				if (i == 2 && j == 2) {
					boolean bool2_general = false, bool5_general = false;
					if (strNums[2][0].equals(strNums[0][2]) || strNums[2][0].equals(strNums[1][2])) {
						bool2_general = true;
					}					
					if (strNums[2][1].equals(strNums[1][2]) || strNums[2][1].equals(strNums[0][2])) {
						bool5_general = true;
					}
					if (!bool2_general && !bool5_general) {
						i = 2;j = -1; continue;
					}
				}
				// At the last cell of row 2, both digits above column 3 must already be in the
				// row's first three cells.
				if (i == 2 && j == 3) {
					boolean bool3_general = false, bool4_general = false;
					if (strNums[0][3].equals(strNums[2][0]) || strNums[0][3].equals(strNums[2][1]) || strNums[0][3].equals(strNums[2][2])) {
						bool3_general = true;
					}
					if (strNums[1][3].equals(strNums[2][0]) || strNums[1][3].equals(strNums[2][1]) || strNums[1][3].equals(strNums[2][2])) {
						bool4_general = true;
					}
					if (!bool3_general || !bool4_general) {
						i = 2;j = -1; continue;
					}
				}
				
				// bool_general ends true only if no row above holds digit k in column j, and
				// bool1_general only if no earlier cell in the row holds it. Both must hold for k
				// to be a candidate.
				if (i > 0) {
				for (int k=0; k<4; k++) {             
					for (int l=1; l<=t; l++) {
						if (!arrNums.get(k).equals(strNums[i-l][j])) {
							bool_general = true;
						} else {
							bool_general = false;
							break;
						}
					}
					if (j > 0) {
						for (int m=0; m<j; m++) {              
							if (!arrNums.get(k).equals(strNums[i][m])) {
								bool1_general = true;   
							} else {
								bool1_general = false;        
								break;
							}
						}
					} else {
						bool1_general = true;
					}
						if (bool_general && bool1_general) {
							arrNum.add(arrNums.get(k));
						}
				}
				Collections.shuffle(arrNum);				
				// Takes the first entry of the shuffled candidates, which is a random pick among
				// them.
				strNums[i][j] = arrNum.get(0);
			}
		}
	}
		// Flattened in row-major order, so arrMsg index i*4+j matches the cell's index in arrItem.
		for (int i=0; i<4; i++) {   
			for (int j=0; j<4; j++) {
				arrMsg.add(strNums[i][j]);
			}
		}
		
		for(int i=0; i<4*4; i++)
			arrItem.get(i).setMsg(arrMsg.get(i));
	}

	/**
	 * Uses the same template scheme as allBacks_hard, with "putongmoban" arrays and "pic"
	 * drawables.
	 */
	private void allBacks_general() {// 所有格子的背景，一般模式游戏随机产生
		int iResId = 0;
		int[] intArr;
		// Index 0 to 29; the cast truncates a value below 30.
		int m = (int)(Math.random()*30);//30个随机数字
		String strBack = String.format("putongmoban%02d", m);
		iResId = this.getResources().getIdentifier(strBack, "array", this.getPackageName());//取得相应背景图名字
		
		intArr = this.getResources().getIntArray(iResId);//取得相应背景序号
		
		for(int i=0; i<4*4; i++){
			iResId = this.getResources().getIdentifier(String.format("pic%d", intArr[i]),
					"drawable", this.getPackageName());//用格式，取相应背景图名字
			arrItem.get(i).setTvBack(iResId);// 设置背景
		}
	}	
	
	/**
	 * Fills the 3-by-3 hidden digits. It chooses the top-left 2-by-2 at random with no repeat
	 * along a row or column. It then derives column 2 and row 2 from it and picks the corner last.
	 */
	private void alliNums() {// 三阶数独nums创建
		boolean bool = true;
		int b=0;
		iNums = new int[3][3];
		arrMsg = new ArrayList<String>();
		int i1=0,i2=0,i3=0,i4=0;//初始化防报错
		int k1=1,k2=2,k3=3,k4=4;
		for(int i=0; i<2; i++){// i for row
			for(int j=0; j<2; j++){// j for column
				// A value that clashes makes the branch run j--, and the loop's j++ then retries
				// the same column.
				b = (int)(Math.random()*nums.length);
				
				if(i==0&&j==0){					
					iNums[i][j]=nums[b];
					i1 = b;
				}	
				if(i==0&&j==1){
					if(nums[b]!=iNums[0][0]){
						iNums[i][j]=nums[b];
						i2 = b;
					}else{
						j--;
					}
				}
				if(i==1&&j==0){
					if(nums[b]!=iNums[0][0]){
						iNums[i][j]=nums[b];
						i3 = b;
					}else{
						j--;
					}
				}				
				if(i==1&&j==1){
					if(nums[b]!=iNums[1][0]&&nums[b]!=iNums[0][1]){
						iNums[i][j]=nums[b];
						i4 = b;
					}else{
						j--;
					}
				}	
			}
			// A 2-by-2 of the form a b over b a is rejected, because both rows would then need the
			// same third digit in column 2. Setting i to 0 lets the loop's i++ redo row 1 only.
			if(i==1){
				if(iNums[0][0]==iNums[1][1]&&iNums[0][1]==iNums[1][0]){
					i=0;
				}
			}
		}
		// The indices 0, 1 and 2 sum to 3, so 3 minus two distinct indices gives the third.
		// Example: i1 = 0 and i2 = 2, digits 1 and 3, give index 1, digit 2, for the end of row 0.
		k1 = nums[3-(i1+i2)];
		k2 = nums[3-(i3+i4)];
		k3 = nums[3-(i1+i3)];
		k4 = nums[3-(i2+i4)];
		iNums[0][2] = k1;
		iNums[1][2] = k2;
		iNums[2][0] = k3;
		iNums[2][1] = k4;
		bool = true;
		int k5 = nums[0];
		// Draws until a digit differs from both cells to its left in row 2, and stops on the first
		// such draw.
		while(bool){
			b = (int)(Math.random()*nums.length);
			if(nums[b]!=iNums[2][0]&&nums[b]!=iNums[2][1]){
				k5 = nums[b];
				iNums[2][2] = k5;
				bool = false;
			}			
		}		
		
		// Copied in row-major order, so arrMsg index row*3+col matches the cell's index in
		// arrItem.
		for (int row=0; row<3; row++) {   
			for (int cols=0; cols<3; cols++) {  				
				arrMsg.add(Integer.toString(iNums[row][cols]));//这里iNums是二维的……注意arrlist存储的是字符串
			}
		}
		
		for(int i=0; i<3*3; i++){
			arrItem.get(i).setMsg(arrMsg.get(i));
		}
	}
	/**
	 * Appends cells rather than replacing them, so callers must start from an empty list: the
	 * builders clear arrItem first, and onCreate uses a new list.
	 */
	private void initData() {// 为每个格子创建数据项
		// iCount starts at 0, so this adds no cells until it is set.
		for (int i=0; i<iCount*iCount; i++) {
			tvInfo mTvInfo = new tvInfo();
			arrItem.add(mTvInfo);
		}
	}

	/**
	 * The 3-wide version of operator placement. Each cell not yet taken tries five three-cell
	 * shapes, then a right pair, then a down pair. A cell that matches none shows its own digit as
	 * the target. Offsets are +1 and +2 to the right, +3 and +6 below, and +4 below-right.
	 */
	private void allFuhao(){
		for(int i=0;i<9;i++){
			switch(i){//根据位置选正确符号
			case 0:
				if(!arrItem.get(i).isBool()){
					arrItem.get(i).setTvFuhao("");
				} else if((arrItem.get(i).getTvBack()==arrItem.get(i+1).getTvBack())&&(arrItem.get(i).getTvBack()==arrItem.get(i+2).getTvBack())){//第一行
					arrItem.get(i).setTvFuhao(JiShuan(i,i+1,i+2));
					arrItem.get(i+1).setBool(false);
					arrItem.get(i+2).setBool(false);
				} else if((arrItem.get(i).getTvBack()==arrItem.get(i+3).getTvBack())&&(arrItem.get(i).getTvBack()==arrItem.get(i+4).getTvBack())){
					arrItem.get(i).setTvFuhao(JiShuan(i,i+3,i+4));
					arrItem.get(i+3).setBool(false);
					arrItem.get(i+4).setBool(false);
				} else if((arrItem.get(i).getTvBack()==arrItem.get(i+1).getTvBack())&&(arrItem.get(i).getTvBack()==arrItem.get(i+4).getTvBack())){
					arrItem.get(i).setTvFuhao(JiShuan(i,i+1,i+4));
					arrItem.get(i+1).setBool(false);
					arrItem.get(i+4).setBool(false);
				} else if((arrItem.get(i).getTvBack()==arrItem.get(i+3).getTvBack())&&(arrItem.get(i).getTvBack()==arrItem.get(i+6).getTvBack())){
					arrItem.get(i).setTvFuhao(JiShuan(i,i+3,i+6));
					arrItem.get(i+3).setBool(false);
					arrItem.get(i+6).setBool(false);
				} else if((arrItem.get(i).getTvBack()==arrItem.get(i+1).getTvBack())&&(arrItem.get(i).getTvBack()==arrItem.get(i+3).getTvBack())){
					arrItem.get(i).setTvFuhao(JiShuan(i,i+1,i+3));
					arrItem.get(i+1).setBool(false);
					arrItem.get(i+3).setBool(false);
				} else if(arrItem.get(i).getTvBack()==arrItem.get(i+1).getTvBack()){//右边
					arrItem.get(i).setTvFuhao(jisuan1(i,i+1));
					arrItem.get(i+1).setBool(false);
				} else if(arrItem.get(i).getTvBack()==arrItem.get(i+3).getTvBack()){//下边
					arrItem.get(i).setTvFuhao(jisuan1(i, i+3));
					arrItem.get(i+3).setBool(false);
				} else {//结果
					// This size also uses the resultback_hard drawable for single-cell targets.
					arrItem.get(i).setResultBack(R.drawable.resultback_hard);
					arrItem.get(i).setTvResult(arrMsg.get(i).toString());
				}
				break;
			case 1:
				if(!arrItem.get(i).isBool()){
					arrItem.get(i).setTvFuhao(" ");
				} else if((arrItem.get(i).getTvBack()==arrItem.get(i+3).getTvBack())&&(arrItem.get(i).getTvBack()==arrItem.get(i+6).getTvBack())){
					arrItem.get(i).setTvFuhao(JiShuan(i,i+3,i+6));
					arrItem.get(i+3).setBool(false);
					arrItem.get(i+6).setBool(false);
				} else if((arrItem.get(i).getTvBack()==arrItem.get(i+1).getTvBack())&&(arrItem.get(i).getTvBack()==arrItem.get(i+4).getTvBack())){
					arrItem.get(i).setTvFuhao(JiShuan(i,i+1,i+4));
					arrItem.get(i+1).setBool(false);
					arrItem.get(i+4).setBool(false);
				} else if((arrItem.get(i).getTvBack()==arrItem.get(i+3).getTvBack())&&(arrItem.get(i).getTvBack()==arrItem.get(i+4).getTvBack())){
					arrItem.get(i).setTvFuhao(JiShuan(i,i+3,i+4));
					arrItem.get(i+3).setBool(false);
					arrItem.get(i+4).setBool(false);
				} else if((arrItem.get(i).getTvBack()==arrItem.get(i+1).getTvBack())&&(arrItem.get(i).getTvBack()==arrItem.get(i+3).getTvBack())){
					arrItem.get(i).setTvFuhao(JiShuan(i,i+1,i+3));
					arrItem.get(i+1).setBool(false);
					arrItem.get(i+3).setBool(false);
				} else if(arrItem.get(i).getTvBack()==arrItem.get(i+1).getTvBack()){//右边
					arrItem.get(i).setTvFuhao(jisuan1(i, i+1));
					arrItem.get(i+1).setBool(false);
				} else if(arrItem.get(i).getTvBack()==arrItem.get(i+3).getTvBack()){//下边
					arrItem.get(i).setTvFuhao(jisuan1(i,i+3));
					arrItem.get(i+3).setBool(false);
				} else {//结果
					arrItem.get(i).setResultBack(R.drawable.resultback_hard);
					arrItem.get(i).setTvResult(arrMsg.get(i).toString());
				}
				break;
			case 2:
				if(!arrItem.get(i).isBool()){
					arrItem.get(i).setTvFuhao(" ");
				} else if((arrItem.get(i).getTvBack()==arrItem.get(i+3).getTvBack())&&(arrItem.get(i).getTvBack()==arrItem.get(i+6).getTvBack())){
					arrItem.get(i).setTvFuhao(JiShuan(i,i+3,i+6));
					arrItem.get(i+3).setBool(false);
					arrItem.get(i+6).setBool(false);
				} else if(arrItem.get(i).getTvBack()==arrItem.get(i+3).getTvBack()){//下边
					arrItem.get(i).setTvFuhao(jisuan1(i,i+3));
					arrItem.get(i+3).setBool(false);
				} else {//结果
					arrItem.get(i).setResultBack(R.drawable.resultback_hard);
					arrItem.get(i).setTvResult((arrMsg.get(i)).toString());
				}
				break;
			case 3:
				if(!arrItem.get(i).isBool()){
					arrItem.get(i).setTvFuhao(" ");
				} else if((arrItem.get(i).getTvBack()==arrItem.get(i+1).getTvBack())&&(arrItem.get(i).getTvBack()==arrItem.get(i+2).getTvBack())){
					arrItem.get(i).setTvFuhao(JiShuan(i,i+1,i+2));
					arrItem.get(i+1).setBool(false);
					arrItem.get(i+2).setBool(false);
				} else if((arrItem.get(i).getTvBack()==arrItem.get(i+1).getTvBack())&&(arrItem.get(i).getTvBack()==arrItem.get(i+4).getTvBack())){
					arrItem.get(i).setTvFuhao(JiShuan(i,i+1,i+4));
					arrItem.get(i+1).setBool(false);
					arrItem.get(i+4).setBool(false);
				} else if((arrItem.get(i).getTvBack()==arrItem.get(i+3).getTvBack())&&(arrItem.get(i).getTvBack()==arrItem.get(i+4).getTvBack())){
					arrItem.get(i).setTvFuhao(JiShuan(i,i+3,i+4));
					arrItem.get(i+3).setBool(false);
					arrItem.get(i+4).setBool(false);
				} else if((arrItem.get(i).getTvBack()==arrItem.get(i+1).getTvBack())&&(arrItem.get(i).getTvBack()==arrItem.get(i+3).getTvBack())){
					arrItem.get(i).setTvFuhao(JiShuan(i,i+1,i+3));
					arrItem.get(i+1).setBool(false);
					arrItem.get(i+3).setBool(false);
				} else if(arrItem.get(i).getTvBack()==arrItem.get(i+1).getTvBack()){//右边
					arrItem.get(i).setTvFuhao(jisuan1(i, i+1));
					arrItem.get(i+1).setBool(false);
				} else if(arrItem.get(i).getTvBack()==arrItem.get(i+3).getTvBack()){//下边
					arrItem.get(i).setTvFuhao(jisuan1(i,i+3));
					arrItem.get(i+3).setBool(false);
				} else {//结果
					arrItem.get(i).setResultBack(R.drawable.resultback_hard);
					arrItem.get(i).setTvResult(arrMsg.get(i).toString());
				}
				break;
			case 4:
				if(!arrItem.get(i).isBool()){
					arrItem.get(i).setTvFuhao(" ");
				} else if((arrItem.get(i).getTvBack()==arrItem.get(i+1).getTvBack())&&(arrItem.get(i).getTvBack()==arrItem.get(i+4).getTvBack())){
					arrItem.get(i).setTvFuhao(JiShuan(i,i+1,i+4));
					arrItem.get(i+1).setBool(false);
					arrItem.get(i+4).setBool(false);
				} else if((arrItem.get(i).getTvBack()==arrItem.get(i+3).getTvBack())&&(arrItem.get(i).getTvBack()==arrItem.get(i+4).getTvBack())){
					arrItem.get(i).setTvFuhao(JiShuan(i,i+3,i+4));
					arrItem.get(i+3).setBool(false);
					arrItem.get(i+4).setBool(false);
				} else if((arrItem.get(i).getTvBack()==arrItem.get(i+1).getTvBack())&&(arrItem.get(i).getTvBack()==arrItem.get(i+3).getTvBack())){
					arrItem.get(i).setTvFuhao(JiShuan(i,i+1,i+3));
					arrItem.get(i+1).setBool(false);
					arrItem.get(i+3).setBool(false);
				} else if(arrItem.get(i).getTvBack()==arrItem.get(i+1).getTvBack()){//右边
					arrItem.get(i).setTvFuhao(jisuan1(i, i+1));
					arrItem.get(i+1).setBool(false);
				} else if(arrItem.get(i).getTvBack()==arrItem.get(i+3).getTvBack()){//下边
					arrItem.get(i).setTvFuhao(jisuan1(i,i+3));
					arrItem.get(i+3).setBool(false);
				} else {//结果
					arrItem.get(i).setResultBack(R.drawable.resultback_hard);
					arrItem.get(i).setTvResult(arrMsg.get(i).toString());
				}
				break;
			case 5:
				if(!arrItem.get(i).isBool()){
					arrItem.get(i).setTvFuhao(" ");
				} else if(arrItem.get(i).getTvBack()==arrItem.get(i+3).getTvBack()){//下边
					arrItem.get(i).setTvFuhao(jisuan1(i,i+3));
					arrItem.get(i+3).setBool(false);
				} else {//结果
					arrItem.get(i).setResultBack(R.drawable.resultback_hard);
					arrItem.get(i).setTvResult(arrMsg.get(i).toString());
				}
				break;
			case 6:
				if(!arrItem.get(i).isBool()){
					arrItem.get(i).setTvFuhao(" ");
				} else if((arrItem.get(i).getTvBack()==arrItem.get(i+1).getTvBack())&&(arrItem.get(i).getTvBack()==arrItem.get(i+2).getTvBack())){
					arrItem.get(i).setTvFuhao(JiShuan(i,i+1,i+2));
					arrItem.get(i+1).setBool(false);
					arrItem.get(i+2).setBool(false);
				} else if(arrItem.get(i).getTvBack()==arrItem.get(i+1).getTvBack()){//右边
					arrItem.get(i).setTvFuhao(jisuan1(i, i+1));
					arrItem.get(i+1).setBool(false);
				} else {//结果
					arrItem.get(i).setResultBack(R.drawable.resultback_hard);
					arrItem.get(i).setTvResult(arrMsg.get(i).toString());
				}
				break;
			case 7:
				if(!arrItem.get(i).isBool()){
					arrItem.get(i).setTvFuhao(" ");
				} else if(arrItem.get(i).getTvBack()==arrItem.get(i+1).getTvBack()){//右边
					arrItem.get(i).setTvFuhao(jisuan1(i, i+1));
					arrItem.get(i+1).setBool(false);
				} else {//结果
					arrItem.get(i).setResultBack(R.drawable.resultback_hard);
					arrItem.get(i).setTvResult(arrMsg.get(i).toString());
				}
				break;
			case 8:
				if(!arrItem.get(i).isBool()){
					arrItem.get(i).setTvFuhao(" ");
				} else {//结果
					arrItem.get(i).setResultBack(R.drawable.resultback_hard);
					arrItem.get(i).setTvResult(arrMsg.get(i).toString());
				}
				break;
			}
		}
	}


	/**
	 * Uses the same template scheme: one of 30 "moban" integer arrays, each number turned into a
	 * "pic" drawable. Equal numbers give equal background ids and so form groups.
	 */
	private void allBacks() {
		int mb= (int)(Math.random() * 30);//根据随机数选模版
		Resources res = getResources();

		int resId = res.getIdentifier(String.format("moban%02d", mb), "array",getPackageName());
		int[] currentGrid = res.getIntArray(resId);

		for(int i=0;i<9;i++) {
			//获取某个数字所对应的位图资源ID
			int barId = res.getIdentifier(String.format("pic%d", currentGrid[i]),"drawable",getPackageName());
			arrItem.get(i).setTvBack(barId);
		}
	}

	/**
	 * Checks a three-cell group from the entered digits and the first cell's operator. Only "+"
	 * and "*" are handled, the two operators JiShuan produces. Entries 1, 2 and 3 under "*" give
	 * 6, which is compared as text with the target.
	 */
	private boolean YuSuan_general(int i,int j,int k) {
		int result = 0;
		int n1 = Integer.parseInt(arrItem.get(i).getTvMsg());
		int n2 = Integer.parseInt(arrItem.get(j).getTvMsg());
		int n3 = Integer.parseInt(arrItem.get(k).getTvMsg());
		if (arrItem.get(i).getTvFuhao().equals("+")) {
			result = n1 + n2 + n3;
		}
		if (arrItem.get(i).getTvFuhao().equals("*")) {
			result = n1 * n2 * n3;
		}
		return Integer.toString(result).equals(arrItem.get(i).getTvResult());
	}

	/**
	 * Checks a 5-wide pair. "-" gives the larger minus the smaller. "/" divides the larger by the
	 * smaller when one divides the other, so 2 and 4 give 2. If neither divides, the result stays
	 * 0 before the comparison.
	 */
	private boolean YuSuan_hard1(int i,int j) {
		int result = 0;
		int n1 = Integer.parseInt(arrItem.get(i).getTvMsg());
		int n2 = Integer.parseInt(arrItem.get(j).getTvMsg());

		if (arrItem.get(i).getTvFuhao().equals("+"))
			result = n1 + n2;
		if (arrItem.get(i).getTvFuhao().equals("*"))
			result = n1 * n2;
		if (arrItem.get(i).getTvFuhao().equals("-")){
			if(n1>n2){
				result = n1 - n2; 
			} else {
				result = n2 - n1;
			}
		}
		if (arrItem.get(i).getTvFuhao().equals("/")){
			if(n1%n2==0) {//整除
				result = n1 /n2;
			}else if(n2%n1==0){//整除
				result = n2 /n1;
			}
		}
		return Integer.toString(result).equals(arrItem.get(i).getTvResult());
	}
	/**
	 * Checks a 5-wide three-cell group with "+" or "*", the only operators JiShuan_hard1 produces.
	 */
	private boolean YuSuan_hard(int i,int j,int k) {
		int result = 0;
		int n1 = Integer.parseInt(arrItem.get(i).getTvMsg());
		int n2 = Integer.parseInt(arrItem.get(j).getTvMsg());
		int n3 = Integer.parseInt(arrItem.get(k).getTvMsg());

		if (arrItem.get(i).getTvFuhao().equals("+"))
			result = n1 + n2 + n3;
		if (arrItem.get(i).getTvFuhao().equals("*"))
			result = n1 * n2 * n3;
		return Integer.toString(result).equals(arrItem.get(i).getTvResult());
	}
	/**
	 * Checks a 4-wide pair with "+", "*" or "-", the operators jisuan1 produces, taking the
	 * difference as the larger minus the smaller.
	 */
	private boolean YuSuan_general1(int i,int j) {
		int result = 0;
		int n1 = Integer.parseInt(arrItem.get(i).getTvMsg());
		int n2 = Integer.parseInt(arrItem.get(j).getTvMsg());
		if (arrItem.get(i).getTvFuhao().equals("+"))
			result = n1 + n2;
		if (arrItem.get(i).getTvFuhao().equals("*"))
			result = n1 * n2 ; 
		if (arrItem.get(i).getTvFuhao().equals("-")){
			if(n1>n2){
				result = n1 - n2; 
			} else {
				result = n2 - n1;
			}
		} 
		return Integer.toString(result).equals(arrItem.get(i).getTvResult());
	}
}
