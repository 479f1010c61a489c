/*
 * Opens the gomoku board the way the size dialog does, then plays moves straight on the
 * ChessBoardView. The board helper shows the size dialog over a launched start page and picks the
 * 9 size. It then replays the started intent into a real StepFiveChessActivity, run to resumed,
 * and returns that activity's board. The tests call play, undo, stoneAt and setMode, and detect a
 * win by the dialog it raises. In stoneAt, 0 means an empty point and the two players are 1 and 2.
 */
package com.torrerix.component

import android.app.Activity
import com.solrinex.bbzf.StartPage
import com.torrerix.component.activity.StepFiveChessActivity
import com.torrerix.component.data.StepFiveChessViewData
import com.torrerix.component.dialog.StepFiveChessFinalPVPDialog
import com.torrerix.component.dialog.StepFiveChessSizeDialog
import com.torrerix.component.view.ChessBoardView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The gomoku board that the size dialog of the chess widget opens. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StepFiveChessTest {

    private fun board(): Pair<Activity, ChessBoardView> {
        val start = StartPage.launch().get()
        val data = StepFiveChessViewData().apply { themeColor = "#FF3F7BE0" }
        val dialog = StepFiveChessSizeDialog(start, 2, data)
        dialog.show()
        // Clicking the 9 size starts the board activity. That intent is taken from the start
        // page's started activities and built with setup, so the board view exists when it is
        // looked up.
        dialog.findViewById<android.view.View>(R.id.chess_size_9).performClick()
        val intent = shadowOf(start).nextStartedActivity
        val activity = Robolectric.buildActivity(StepFiveChessActivity::class.java, intent).setup().get()
        return activity to activity.findViewById(R.id.step_five_chess_borad)
    }

    @Test
    fun fiveInARowWinsAndUndoTakesBackAMove() {
        val (_, board) = board()
        // play returns false on an occupied point. undo clears the point, so stoneAt reads 0
        // again.
        assertTrue(board.play(0, 0))
        assertFalse(board.play(0, 0))
        board.undo()
        assertEquals(0, board.stoneAt(0, 0))
        // The moves alternate between the players. The first player fills row 0 at columns 0 to 3
        // and the second fills row 1, so there are four in a row but no win yet.
        for (i in 0 until 4) {
            board.play(0, i)
            board.play(1, i)
        }
        assertNull(ShadowDialog.getLatestDialog() as? StepFiveChessFinalPVPDialog)
        // The first player's fifth stone, at (0, 4), completes five in a row and raises the win
        // dialog.
        board.play(0, 4)
        assertTrue(ShadowDialog.getLatestDialog() is StepFiveChessFinalPVPDialog)
        // Once the game is won, the board refuses any further move, even on an empty point.
        assertFalse(board.play(5, 5))
    }

    @Test
    fun theComputerAnswersAndBlocksFour() {
        val (_, board) = board()
        // setMode(true) makes the computer answer each human move. humanPlayer tells which stone
        // value the human holds.
        board.setMode(true)
        val human = board.humanPlayer
        val row = 8
        var placed = 0
        var col = 2
        // This places three human stones on row 8 from column 2, skipping points the computer
        // already took. col advances even when a move fails.
        while (placed < 3) {
            if (board.stoneAt(row, col) == 0 && board.play(row, col)) placed++
            col++
        }
        val stones = (0 until board.rows).sumOf { r -> (0 until board.cols).count { c -> board.stoneAt(r, c) != 0 } }
        // Three human moves get three replies. If the human plays 1, the total is 3 + 3 = 6;
        // otherwise the computer also opened the game, giving 7.
        assertEquals(if (human == 1) 6 else 7, stones)
        val humanRun = (0 until board.cols).count { board.stoneAt(row, it) == human }
        assertEquals(3, humanRun)
        // 3 - human is the computer's stone value: human 1 gives 2, and human 2 gives 1.
        val blocked = (0 until board.cols).any { board.stoneAt(row, it) == 3 - human }
        assertTrue(blocked)
    }
}
