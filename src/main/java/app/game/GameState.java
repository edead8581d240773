/*
 * Keeps the puzzle in static state shared by activities and listeners: the current language's
 * level list, the level's three words, the board of cells and the letter tiles. loadLevels must
 * run before loadState, which sizes one board row per word, builds one tile per letter and puts
 * saved hint tiles back. A tile's position records only a hint placement; letters the player
 * places live in board alone. Preference keys end in the language code, so each language keeps its
 * own progress.
 */
package app.game;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Point;
import android.preference.PreferenceManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;

import style_7.guesswords_7.ActivityGame;

public abstract class GameState
{
    public static Tile[] tiles;
    public static int levelIndex;
    public static String[] words;
    public static int result;
    public static int hintsLeft;
    public static boolean isGame;
    /**
     * Row i has one cell per letter of words[i], null when empty; rows stay null until loadState
     * runs.
     */
    public static final Tile[][] board = new Tile[3][];
    public static final ArrayList<String> levels = new ArrayList<>();
    /**
     * languageIndex indexes this array and each code ends the preference keys and names the raw
     * data resource, so the order must match the settings screen's language list.
     */
    public static final String[] languageCodes = new String[]{
            "en",
            "ru",
            "es",
            "de",
            "pt",
            "fr",
            "it",
            "nl",
            "sr",
            "sk",
            "sv",
            "nb",
            "da",
            "fi",
            "bg"};
    public static int languageIndex;
    public static boolean hintShown;
    /**
     * The current orientation; BaseActivity.onCreate sets it before the screen's own lines read it.
     */
    public static boolean isPortrait = true;

    /**
     * Compares by identity, so of same-letter tiles only this one is found; when absent x becomes
     * -1 and y keeps its old value.
     */
    public static void locateTile(Tile tile, Point position)
    {
        position.x = -1;
        for (int i = 0; i < board.length; i++) {
            for (int j = 0; j < board[i].length; j++) {
                if (board[i][j] == tile) {
                    position.x = j;
                    position.y = i;
                    return;
                }
            }
        }
    }

    public static Tile findTileByLetter(char letter)
    {
        Point position = new Point();
        // Prefers a non-hint tile with the letter that is not on the board; otherwise any non-hint
        // tile with it, even a placed one; null if none.
        for (Tile tile: tiles) {
            if (tile.position.x == -1 && tile.letter == letter) {
                locateTile(tile, position);
                if (position.x == -1)
                    return tile;
            }
        }
        for (Tile tile: tiles)
            if (tile.position.x == -1 && tile.letter == letter)
                return tile;
        return null;
    }

    public static void computeSlotPosition(Point size, int cellSize, int col, int row, Point position)
    {
        // Row 0's top ends up two and a half cells above the middle; e.g. height 1920, cell 100,
        // row 1: 960 - 50 - 300 + 100 + 100 = 810.
        position.y = size.y / 2 - cellSize / 2 - cellSize * 3 + row * cellSize;
        int offsetX = (size.x - board[row].length * cellSize) / 2;
        position.x = offsetX + col * cellSize;
        int maxWordLength = 0;
        for (String word : words) {
            maxWordLength = Math.max(maxWordLength, word.length());
        }
        // The x kept is centred on the longest word so rows share one left edge; e.g. width 1080,
        // cell 100, longest word 7, col 2: 190 + 200 = 390.
        position.x = (size.x - maxWordLength * cellSize) / 2 + col * cellSize;
        position.y += cellSize;
    }

    public static void computeTilePosition(Point size, int cellSize, int i, Point position)
    {
        // Rows of nine start one and a half cells below the middle, the last row centred on its
        // own length; e.g. 20 tiles, i 19, cell 100, area 1080 by 1920: row 2, col 1, length 2, y
        // 1310, x 540.
        int row = i / 9;
        int col = i - row * 9;
        int rowLength = (row + 1) * 9 > tiles.length ? tiles.length - row * 9 : 9;
        position.y = row * cellSize + size.y / 2 + cellSize / 2 + cellSize;
        position.x = (size.x - rowLength * cellSize) / 2 + col * cellSize;
    }

    // Moves the cursor to the next empty cell after it, wrapping to the first row
    public static void findFreeSlot(Point position)
    {
        // The first pass scans from after the cursor to the end, the second from the start up to
        // the cursor; with no empty cell the position stays as it was.
        for (int row = position.y; row < 3; row++) {
            for (int col = (row == position.y ? position.x + 1 : 0); col < board[row].length; col++) {
                if (board[row][col] == null) {
                    position.x = col;
                    position.y = row;
                    return;
                }
            }
        }
        for (int row = 0; row <= position.y; row++) {
            for (int col = 0; col < (row == position.y ? position.x : board[row].length); col++) {
                if (board[row][col] == null) {
                    position.x = col;
                    position.y = row;
                    return;
                }
            }
        }
    }

    public static void saveState(Context context)
    {
        String languageCode = languageCodes[languageIndex];
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putBoolean("is_game" + languageCode, isGame);
        editor.putBoolean("is_hint" + languageCode, hintShown);
        editor.putInt("level_index" + languageCode, levelIndex);
        editor.putInt("amount_hints" + languageCode, hintsLeft);
        editor.putInt("result" + languageCode, result);
        if (tiles != null) {
            for (int i = 0; i < tiles.length; i++) {
                editor.putInt("hint_x" + i + languageCode, tiles[i].position.x);
                editor.putInt("hint_y" + i + languageCode, tiles[i].position.y);
            }
        }
        editor.apply();
    }

    public static void loadState(Context context)
    {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        String language = languageCodes[languageIndex];
        // levels must hold the current language's lines, and this line must split on single spaces
        // into at least three words.
        levelIndex = preferences.getInt("level_index" + language, 0);
        words = levels.get(levelIndex).split(" ");
        int letterCount = 0;
        for (int i = 0; i < 3; i++) {
            board[i] = new Tile[words[i].length()];
            letterCount += words[i].length();
        }

        char[] characters = new char[letterCount];
        GameState.tiles = new Tile[letterCount];
        int letterIndex = 0;
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < words[i].length(); j++) {
                characters[letterIndex] = words[i].charAt(j);
                letterIndex++;
            }
        }

        // Tile i takes the i-th smallest letter by char value, not the order the words spell.
        Arrays.sort(characters);

        for (int i = 0; i < letterCount; i++) {
            GameState.tiles[i] = new Tile();
            GameState.tiles[i].position = new Point();
            GameState.tiles[i].index = i;
            GameState.tiles[i].letter = characters[i];
            GameState.tiles[i].position.x = -1;
        }

        // Saved hint cells replace the -1 set above; board rows are new, so placeHints restores
        // hints only and player placements are dropped.
        for (int i = 0; i < GameState.tiles.length; i++) {
            GameState.tiles[i].position.x = preferences.getInt("hint_x" + i + language, -1);
            GameState.tiles[i].position.y = preferences.getInt("hint_y" + i + language, -1);
        }

        placeHints();
        isGame = preferences.getBoolean("is_game" + language, true);
        hintShown = preferences.getBoolean("is_hint" + language, false);
        // Defaults when nothing was saved: a game in progress, no hint shown, five hints, result
        // 0.
        hintsLeft = preferences.getInt("amount_hints" + language, 5);
        result = preferences.getInt("result" + language, 0);
    }

    public static void restartGame(ActivityGame activity)
    {
        isGame = true;
        hintShown = false;
        hintsLeft = 5;

        for (int i = 0; i < tiles.length; i++)
            tiles[i].position.x = -1;

        // Saving first makes loadState read back these reset values and rebuild board and tiles
        // for the current levelIndex, with result kept; tiles must already exist.
        saveState(activity);
        loadState(activity);
    }

    public static boolean isSolved()
    {
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < board[i].length; j++) {
                // Compares letters, not tiles, so same-letter tiles may fill each other's cells.
                if (board[i][j] == null || board[i][j].letter != words[i].charAt(j))
                    return false;
            }
        }
        return true;
    }

    public static void loadLevels(Context context)
    {
        levels.clear();
        Resources resources = context.getResources();
        // Reads the raw resource named data_ plus the language code, one level per line, and closes
        // it; a read error keeps the lines read so far.
        InputStream inputStream = resources.openRawResource(resources.getIdentifier("data_" + GameState.languageCodes[languageIndex], "raw", context.getPackageName()));
        String line;
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream))) {
            while (true) {
                line = reader.readLine();
                if (line == null)
                    break;
                levels.add(line);
            }
        } catch (IOException ignored) {

        }
    }

    // Puts the tiles revealed by hints back on the board
    public static void placeHints()
    {
        for (Tile tile: tiles) {
            if (tile.position.x != -1) {
                // Each hint must name a valid row and column of the current board; cells are
                // written here, never cleared.
                board[tile.position.y][tile.position.x] = tile;
            }
        }
    }
}
