package com.torrerix.component.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.torrerix.component.dialog.StepFiveChessFinalPVPDialog
import com.torrerix.component.dialog.StepFiveChessFinalPveDialog
import kotlin.random.Random

/**
 * A gomoku board of rows x cols crossing points: black (1) moves first and five stones in a row win.
 * Player against player, or player against the computer (pve), with undo and the result dialogs.
 */
class ChessBoardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    interface GameCallback {
        /** Play again. */
        fun onCancel()

        /** Leave the game. */
        fun onConfirm()

        /** The text the result dialog shows (the time played). */
        fun getMessage(): String
    }

    var rows = 16
        set(value) {
            field = value
            reset()
        }
    var cols = 16
        set(value) {
            field = value
            reset()
        }

    /** The human's colour against the computer: 1 black, 2 white. */
    var humanPlayer = 1
        private set

    private var pve = false
    private var board = Array(rows) { IntArray(cols) }
    private val moves = ArrayList<Pair<Int, Int>>()
    private var currentPlayer = 1
    private var gameOver = false
    private var callback: GameCallback? = null

    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FF5D4037"); strokeWidth = 2f }
    private val blackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.BLACK }
    private val whitePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }

    init {
        setBackgroundColor(Color.parseColor("#FFE8C48A"))
    }

    fun setGameCallback(callback: GameCallback) {
        this.callback = callback
    }

    fun setMode(isPve: Boolean) {
        pve = isPve
        reset()
    }

    /** Clears the board; against the computer the colours are drawn again and a black computer moves first. */
    fun reset() {
        board = Array(rows) { IntArray(cols) }
        moves.clear()
        currentPlayer = 1
        gameOver = false
        if (pve) {
            humanPlayer = if (Random.nextBoolean()) 1 else 2
            if (humanPlayer == 2) place(rows / 2, cols / 2)
        }
        invalidate()
    }

    /** Takes back the last move; against the computer also the computer's answer, so that the human moves again. */
    fun undo() {
        if (gameOver) return
        val count = if (pve) (if (currentPlayer == humanPlayer) 2 else 1) else 1
        repeat(count) {
            if (moves.isEmpty() || (pve && moves.size == 1 && humanPlayer == 2)) return@repeat
            val (r, c) = moves.removeAt(moves.size - 1)
            board[r][c] = 0
            currentPlayer = 3 - currentPlayer
        }
        invalidate()
    }

    /** The human gives up against the computer. */
    fun showPveLoser() = finish(3 - humanPlayer)

    /** The player to move gives up. */
    fun showPvpLoser() = finish(3 - currentPlayer)

    fun stoneAt(row: Int, col: Int) = board[row][col]

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val size = MeasureSpec.getSize(widthMeasureSpec)
        setMeasuredDimension(size, size * rows / cols)
    }

    private fun cell() = width.toFloat() / cols

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cell = cell()
        for (r in 0 until rows) {
            val y = cell * (r + 0.5f)
            canvas.drawLine(cell / 2, y, width - cell / 2, y, linePaint)
        }
        for (c in 0 until cols) {
            val x = cell * (c + 0.5f)
            canvas.drawLine(x, cell / 2, x, cell * (rows - 0.5f), linePaint)
        }
        for (r in 0 until rows) for (c in 0 until cols) {
            if (board[r][c] != 0) {
                canvas.drawCircle(cell * (c + 0.5f), cell * (r + 0.5f), cell * 0.42f, if (board[r][c] == 1) blackPaint else whitePaint)
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            play((event.y / cell()).toInt(), (event.x / cell()).toInt())
        }
        return true
    }

    /** A move by the player on turn (the human against the computer); the computer answers at once. */
    fun play(row: Int, col: Int): Boolean {
        if (gameOver || row !in 0 until rows || col !in 0 until cols || board[row][col] != 0) return false
        if (pve && currentPlayer != humanPlayer) return false
        place(row, col)
        if (pve && !gameOver) {
            val (r, c) = bestMove()
            place(r, c)
        }
        return true
    }

    private fun place(row: Int, col: Int) {
        board[row][col] = currentPlayer
        moves.add(row to col)
        invalidate()
        when {
            lineLength(row, col, currentPlayer).max() >= 5 -> finish(currentPlayer)
            moves.size == rows * cols -> finish(0)
            else -> currentPlayer = 3 - currentPlayer
        }
    }

    /** The longest run through (row, col) of the player's stones in each of the four directions. */
    private fun lineLength(row: Int, col: Int, player: Int): IntArray = DIRECTIONS.map { (dr, dc) ->
        1 + count(row, col, dr, dc, player) + count(row, col, -dr, -dc, player)
    }.toIntArray()

    private fun count(row: Int, col: Int, dr: Int, dc: Int, player: Int): Int {
        var n = 0
        var r = row + dr
        var c = col + dc
        while (r in 0 until rows && c in 0 until cols && board[r][c] == player) {
            n++
            r += dr
            c += dc
        }
        return n
    }

    /** The computer's move: the free point that makes its own longest run, or blocks the human's longest, first. */
    private fun bestMove(): Pair<Int, Int> {
        val ai = currentPlayer
        var best = rows / 2 to cols / 2
        var bestScore = -1
        for (r in 0 until rows) for (c in 0 until cols) {
            if (board[r][c] != 0) continue
            val attack = lineLength(r, c, ai).sumOf { SCORES[minOf(it, 5)] }
            val defend = lineLength(r, c, 3 - ai).sumOf { SCORES[minOf(it, 5)] }
            val score = maxOf(attack * 11 / 10, defend)
            if (score > bestScore) {
                bestScore = score
                best = r to c
            }
        }
        return best
    }

    /** Ends the game: winner 1 or 2, or 0 when the board is full. */
    private fun finish(winner: Int) {
        gameOver = true
        val cb = callback ?: return
        val message = cb.getMessage()
        if (pve) {
            val result = when (winner) {
                humanPlayer -> 1
                0 -> 0
                else -> 2
            }
            StepFiveChessFinalPveDialog(context, result, message, { cb.onConfirm() }, { cb.onCancel() }).show()
        } else {
            StepFiveChessFinalPVPDialog(context, winner, message, { cb.onConfirm() }, { cb.onCancel() }).show()
        }
    }

    private companion object {
        val DIRECTIONS = listOf(0 to 1, 1 to 0, 1 to 1, 1 to -1)

        /** Worth of a run of 0..5 stones. */
        val SCORES = intArrayOf(0, 1, 10, 100, 1000, 100000)
    }
}
