/*
 * Plays MainActivity's number puzzle through its views in Robolectric and checks every board
 * against its own answers. Each row and column must hold n distinct answers. Each cage of up to
 * three cells, found by flood fill over equal backgrounds, must show the sum, product, difference
 * or quotient of its answers as its target. Helpers tap grid cells and press digit buttons picked
 * from DIGITS by board size. Tests read or set tvInfo fields directly only to check or to force a
 * case. Most tests first store FirstRun false in the InitValue preferences to skip the tutorial.
 */
package cn.solrelin.entertainment.smartsudoku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * Digit button ids by board size: row n-3 holds digits 1..n, so DIGITS[n - 3][d - 1] is digit
	 * d. For example, answer 3 on a 4x4 board is num3_general.
	 */
	private static final int[][] DIGITS = {
			{ R.id.num1, R.id.num2, R.id.num3 },
			{ R.id.num1_general, R.id.num2_general, R.id.num3_general, R.id.num4_general },
			{ R.id.num1_hard, R.id.num2_hard, R.id.num3_hard, R.id.num4_hard, R.id.num5_hard } };
	/**
	 * Buttons for 3x3, 4x4 and 5x5 in that order, as the k + 3 checks below require.
	 */
	private static final int[] SIZE_BUTTONS = { R.id.ImgBtnJunior, R.id.ImgBtnMiddle, R.id.ImgBtnHigh };
	/**
	 * Preference keys for each size's best time, in the same order.
	 */
	private static final String[] TIME_KEYS = { "Time", "Time_Normal", "Time_Hard" };

	private SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("InitValue", Context.MODE_PRIVATE);
	}

	private MainActivity game() {
		// Marks the tutorial as seen, so setup lands on a playable board.
		prefs().edit().putBoolean("FirstRun", false).commit();
		return Robolectric.setupActivity(MainActivity.class);
	}

	private static void press(MainActivity a, int id) {
		a.findViewById(id).performClick();
	}

	private static void tap(MainActivity a, int position) {
		((GridView) a.findViewById(R.id.gridView1)).performItemClick(null, position, 0);
	}

	private static String text(MainActivity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static int size(MainActivity a) {
		// The board is square, so the side is the root of the cell count; for example, 16 cells
		// give 4.
		return (int) Math.round(Math.sqrt(a.arrItem.size()));
	}

	/** Enters each cell's answer as a player would: tap the cell, press its digit. */
	private static void fillWithAnswers(MainActivity a) {
		int n = size(a);
		for (int i = 0; i < n * n; i++) {
			tap(a, i);
			// The cell's answer string, 1..n, picks its digit button. The tap before it selects
			// the cell the digit goes to.
			press(a, DIGITS[n - 3][Integer.parseInt(a.arrItem.get(i).getMsg()) - 1]);
		}
	}

	private static int backgroundRes(View v) {
		return shadowOf(v.getBackground()).getCreatedFromResId();
	}

	/** The cells joined to the first through neighbours of the same background: a cage. */
	private static List<Integer> cage(MainActivity a, int head) {
		int n = size(a);
		List<Integer> cage = new ArrayList<Integer>();
		cage.add(head);
		// Breadth-first: the list grows while k walks it, so each added cell is visited once.
		for (int k = 0; k < cage.size(); k++) {
			int i = cage.get(k);
			// The four neighbours. Left and right become -1 at a row's edge so they are not taken
			// from the next row: with n = 3, cell 3's left is -1, not 2.
			for (int j : new int[] { i - n, i + n, i % n > 0 ? i - 1 : -1, i % n < n - 1 ? i + 1 : -1 }) {
				// contains() keeps a cell from being added twice; joining needs the head's
				// background.
				if (j >= 0 && j < n * n && !cage.contains(j) && a.arrItem.get(j).getTvBack() == a.arrItem.get(head).getTvBack()) {
					cage.add(j);
				}
			}
		}
		return cage;
	}

	private static void assertBoardFollowsItsAnswers(MainActivity a, int n) {
		assertEquals(n * n, a.arrItem.size());
		assertEquals(n * n, ((GridView) a.findViewById(R.id.gridView1)).getAdapter().getCount());
		for (int r = 0; r < n; r++) {
			Set<String> row = new HashSet<String>(), col = new HashSet<String>();
			for (int c = 0; c < n; c++) {
				// r*n+c walks row r and c*n+r walks column r; a set of size n means no answer
				// repeats.
				row.add(a.arrItem.get(r * n + c).getMsg());
				col.add(a.arrItem.get(c * n + r).getMsg());
			}
			assertEquals(n, row.size());
			assertEquals(n, col.size());
		}
		// Marks cells already checked, so each cage is checked once, from its lowest index.
		boolean[] seen = new boolean[n * n];
		for (int head = 0; head < n * n; head++) {
			if (seen[head]) {
				continue;
			}
			List<Integer> cage = cage(a, head);
			for (int i : cage) {
				seen[i] = true;
			}
			// A cage has one to three cells.
			assertTrue(cage.size() <= 3);
			tvInfo h = a.arrItem.get(head);
			List<Integer> v = new ArrayList<Integer>();
			for (int i : cage) {
				v.add(Integer.parseInt(a.arrItem.get(i).getMsg()));
			}
			// Missing operands fall back to 0 for y and 1 for z. A two-cell product then
			// multiplies by 1: answers 2 and 3 under * give 2*3*1 = 6.
			int x = v.get(0), y = v.size() > 1 ? v.get(1) : 0, z = v.size() > 2 ? v.get(2) : 1;
			String op = h.getTvFuhao();
			int target;
			// A single cell shows its own answer whatever its operator.
			if (cage.size() == 1) {
				target = x;
			} else if (op.equals("+")) {
				target = x + y + (v.size() > 2 ? z : 0);
			} else if (op.equals("*")) {
				target = x * y * z;
			} else if (op.equals("-")) {
				target = Math.abs(x - y);
			} else {
				assertEquals("/", op);
				// Larger over smaller with integer division: 2 and 6 give 3.
				target = Math.max(x, y) / Math.min(x, y);
			}
			// The head cell carries the cage's target and operator.
			assertEquals("cage at " + head, Integer.toString(target), h.getTvResult());
		}
	}

	@Test
	public void firstRunTutorialEndsOnAThreeByThreeBoard() {
		// No FirstRun is stored, so the tutorial shows and the grid is hidden.
		MainActivity a = Robolectric.setupActivity(MainActivity.class);
		assertEquals(View.VISIBLE, a.findViewById(R.id.linefirst).getVisibility());
		assertEquals(View.GONE, a.findViewById(R.id.gridView1).getVisibility());
		press(a, R.id.lineHelpPic);
		assertEquals(View.VISIBLE, a.findViewById(R.id.imgbtnshuru).getVisibility());
		press(a, R.id.num2);
		assertEquals(View.VISIBLE, a.findViewById(R.id.imgbtnHand2).getVisibility());
		press(a, R.id.btnFinish);
		Dialog end = ShadowDialog.getLatestDialog();
		assertTrue(end.isShowing());
		end.findViewById(R.id.btnok).performClick();
		// Confirming the tutorial's end stores FirstRun false and shows a 3x3 board.
		assertFalse(prefs().getBoolean("FirstRun", true));
		assertEquals(View.GONE, a.findViewById(R.id.linefirst).getVisibility());
		assertEquals(View.VISIBLE, a.findViewById(R.id.gridView1).getVisibility());
		assertBoardFollowsItsAnswers(a, 3);
	}

	@Test
	public void settingsAndRefreshBuildBoardsOfEachSize() {
		MainActivity a = game();
		assertBoardFollowsItsAnswers(a, 3);
		for (int k = 0; k < 3; k++) {
			press(a, R.id.btnSelect);
			press(a, SIZE_BUTTONS[k]);
			assertBoardFollowsItsAnswers(a, k + 3);
			// Each size pick is stored under iCount as 3, 4 or 5.
			assertEquals(k + 3, prefs().getInt("iCount", 0));
			// the answers are drawn at random: many boards, so that a dead end in the drawing shows
			for (int r = 0; r < 400; r++) {
				press(a, R.id.btnRefresh);
				assertBoardFollowsItsAnswers(a, k + 3);
			}
		}
	}

	@Test
	public void tapDigitAndHint() throws Exception {
		MainActivity a = game();
		press(a, R.id.btnPro);
		// Pressing the hint with no cell tapped leaves the count at X3.
		assertEquals("X3", text(a, R.id.btnPro));
		tap(a, 4);
		// A tapped cell shows the input animation until a digit replaces it.
		assertEquals(R.anim.shuru, a.arrItem.get(4).getTvSrc());
		Thread.sleep(100);
		shadowOf(Looper.getMainLooper()).idle();
		// After 100 ms and a looper run, the timer text has moved from zero.
		assertNotEquals("00:00.00", text(a, R.id.tvtimeshow));
		press(a, R.id.num3);
		assertEquals("3", a.arrItem.get(4).getTvMsg());
		assertEquals(R.drawable.three, a.arrItem.get(4).getMsgBack());
		assertEquals(0, a.arrItem.get(4).getTvSrc());
		tap(a, 0);
		press(a, R.id.btnPro);
		// A hint fills the tapped cell with its answer and uses one.
		assertEquals(a.arrItem.get(0).getMsg(), a.arrItem.get(0).getTvMsg());
		assertEquals("X2", text(a, R.id.btnPro));
		press(a, R.id.btnPro);
		// A second press right after leaves the count at X2.
		assertEquals("X2", text(a, R.id.btnPro));
	}

	@Test
	public void finishTellsIncompleteWrongAndWinKeepsTheBestTime() {
		MainActivity a = game();
		press(a, R.id.btnFinish);
		// Empty cells give the incomplete warning, shown after a space.
		assertEquals(" " + a.getString(R.string.tishiwanzheng), text(a, R.id.tvWarn));
		// All nine cells hold 1, so rows repeat: the board is full but wrong.
		for (int i = 0; i < 9; i++) {
			tap(a, i);
			press(a, R.id.num1);
		}
		press(a, R.id.btnFinish);
		assertEquals(" " + a.getString(R.string.tishicuowu), text(a, R.id.tvWarn));

		// A 5x5 best of zero that no played time can beat.
		prefs().edit().putString("Time_Hard", "00:00.00").commit();
		for (int k = 0; k < 3; k++) {
			press(a, SIZE_BUTTONS[k]);
			fillWithAnswers(a);
			press(a, R.id.btnFinish);
			Dialog win = ShadowDialog.getLatestDialog();
			assertTrue(win.isShowing());
			String time = text(a, R.id.tvtimeshow);
			// The win dialog shows the usetime label followed by the timer text.
			assertEquals(a.getString(R.string.usetime) + time, ((TextView) win.findViewById(R.id.txtUseTime)).getText().toString());
			win.findViewById(R.id.btnok).performClick();
			// a slower time leaves the stored 5x5 best
			assertEquals(k == 2 ? "00:00.00" : time, prefs().getString(TIME_KEYS[k], null));
			// After a win the board is new and each entry reads as a space.
			assertEquals(" ", a.arrItem.get(0).getTvMsg());
			assertBoardFollowsItsAnswers(a, k + 3);
		}
	}

	@Test
	public void twoCellCageThatMissesItsTargetFails() {
		MainActivity a = game();
		// Only 4x4 and 5x5, as k starts at 1.
		for (int k = 1; k < 3; k++) {
			press(a, SIZE_BUTTONS[k]);
			int n = k + 3;
			tvInfo head = null;
			// not every template has a two-cell cage: a new board until one has
			for (int r = 0; r < 100 && head == null; r++) {
				if (r > 0) {
					press(a, R.id.btnRefresh);
				}
				for (int i = 0; i < n * n && head == null; i++) {
					List<Integer> cage = cage(a, i);
					// The second cell lies after i, so each two-cell cage is found once, from its
					// first cell.
					if (cage.size() == 2 && cage.get(1) > i) {
						head = a.arrItem.get(i);
					}
				}
			}
			assertNotNull(head);
			fillWithAnswers(a);
			// Raising the head's target by 10 makes a correct fill miss it, so only the cage check
			// can fail the board.
			head.setTvResult(Integer.toString(Integer.parseInt(head.getTvResult()) + 10));
			press(a, R.id.btnFinish);
			assertEquals(" " + a.getString(R.string.tishicuowu), text(a, R.id.tvWarn));
		}
	}

	@Test
	public void settingsPanelShowsSizeTogglesMusicAndOpensHelp() {
		// Gives every media source an info, so the shared music player can be prepared and played.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		MainActivity a = game();
		// 4x4 is picked before opening settings, so the panel marks the middle button down and
		// shows the junior one in its plain style.
		press(a, R.id.ImgBtnMiddle);
		press(a, R.id.btnSelect);
		assertEquals(View.VISIBLE, a.findViewById(R.id.laysetup).getVisibility());
		assertEquals(View.GONE, a.findViewById(R.id.laytime).getVisibility());
		assertEquals(R.drawable.meddle_down, backgroundRes(a.findViewById(R.id.ImgBtnMiddle)));
		assertEquals(R.drawable.btnjuniorstyle, backgroundRes(a.findViewById(R.id.ImgBtnJunior)));

		// The music button toggles the shared player and stores the state under IsPlay.
		press(a, R.id.ImgBtnMusic);
		assertTrue(StartActivity.myPlayer.isPlaying());
		assertTrue(prefs().getBoolean("IsPlay", false));
		press(a, R.id.ImgBtnMusic);
		assertFalse(StartActivity.myPlayer.isPlaying());
		assertFalse(prefs().getBoolean("IsPlay", true));
		assertEquals(R.drawable.music_down, backgroundRes(a.findViewById(R.id.ImgBtnMusic)));

		// Help closes the panel and starts HelpActivity.
		press(a, R.id.ImgBtnHelp);
		assertEquals(View.GONE, a.findViewById(R.id.laysetup).getVisibility());
		assertEquals(HelpActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}

	/** What the player sees of each cell: answer, entry, background, target, operator, digit image. */
	private static List<String> cells(MainActivity a) {
		List<String> cells = new ArrayList<String>();
		for (tvInfo t : a.arrItem) {
			// One string per cell with fields run together, compared as a whole list.
			cells.add(t.getMsg() + t.getTvMsg() + t.getTvBack() + t.getTvResult() + t.getTvFuhao() + t.getMsgBack());
		}
		return cells;
	}

	@Test
	public void boardIsSavedOnDestroyAndRestored() throws Exception {
		prefs().edit().putBoolean("FirstRun", false).commit();
		ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity a = first.get();
		// A 4x4 board with digit 4 in cell 5 and a hint used on cell 6, so there are an entry, a
		// hint and a size to restore.
		press(a, R.id.ImgBtnMiddle);
		tap(a, 5);
		press(a, R.id.num4_general);
		tap(a, 6);
		press(a, R.id.btnPro);
		List<String> before = cells(a);
		// Destroyed without finishing, so the next setup must rebuild the same board.
		first.pause().stop().destroy();
		// the clock stops with the screen
		Thread.sleep(20);
		shadowOf(Looper.getMainLooper()).idle();
		String time = text(a, R.id.tvtimeshow);
		Thread.sleep(100);
		shadowOf(Looper.getMainLooper()).idle();
		// The text is unchanged after another 100 ms and a looper run.
		assertEquals(time, text(a, R.id.tvtimeshow));

		MainActivity b = Robolectric.setupActivity(MainActivity.class);
		assertEquals(before, cells(b));
		// The used hint is restored as well.
		assertEquals("X2", text(b, R.id.btnPro));
	}

	@Test
	public void everyTemplateCanBeWon() {
		MainActivity a = game();
		// Each size has 30 templates. A template's int array gives each cell an image number,
		// turned here into the drawable ids the board uses as backgrounds.
		String[] names = { "moban%02d", "putongmoban%02d", "hardmoban%02d" };
		String[] pics = { "pic%d", "pic%d", "pic_hard%d" };
		for (int k = 0; k < 3; k++) {
			int n = k + 3;
			List<String> templates = new ArrayList<String>();
			for (int t = 0; t < 30; t++) {
				int[] values = a.getResources().getIntArray(a.getResources().getIdentifier(String.format(names[k], t), "array", a.getPackageName()));
				StringBuilder backs = new StringBuilder();
				for (int i = 0; i < n * n; i++) {
					backs.append(a.getResources().getIdentifier(String.format(pics[k], values[i]), "drawable", a.getPackageName())).append(',');
				}
				// Templates must differ by background, or indexOf below could not tell them apart.
				assertFalse("template " + t + " repeats another", templates.contains(backs.toString()));
				templates.add(backs.toString());
			}
			Set<String> won = new HashSet<String>();
			press(a, SIZE_BUTTONS[k]);
			// Each win brings a new random board, so up to 3000 wins are allowed to meet all 30
			// templates.
			for (int tries = 0; won.size() < 30 && tries < 3000; tries++) {
				StringBuilder backs = new StringBuilder();
				for (tvInfo t : a.arrItem) {
					// Each cell gets its answer directly, so only the win check decides.
					t.setTvMsg(t.getMsg());
					backs.append(t.getTvBack()).append(',');
				}
				int t = templates.indexOf(backs.toString());
				assertTrue(t >= 0);
				// Reset, so that a missing win dialog reads as null and not as an earlier one.
				ShadowDialog.reset();
				press(a, R.id.btnFinish);
				Dialog win = ShadowDialog.getLatestDialog();
				assertNotNull(String.format(names[k], t) + " cannot be won", win);
				win.findViewById(R.id.btnok).performClick();
				won.add(backs.toString());
			}
			assertEquals(30, won.size());
		}
	}
}
