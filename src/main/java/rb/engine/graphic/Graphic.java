/*
 * Draws a frame on each renderItOut call by sending one textured quad per visible item through
 * draw. draw maps a game rectangle through toDevice into device pixels and then into clip space.
 * One shader multiplies each texture by a colour. init must run first on the GL thread; it builds
 * the program, the shared vertex buffers and every Image texture. Rendering also changes state:
 * the shown model and each active cell animation step once per frame. The end-score check uses
 * startsWith, so the _HS end screens show the final score too.
 */
package rb.engine.graphic;

import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.List;

import rb.core.CONFIG;
import rb.core.GAME_SETTINGS;
import rb.data_control.LogicalDataControl;
import rb.data_control.UIControl;
import rb.data_control.game_mode_control.GameModeControl;
import rb.data_structures.animations.AnimationHandle;
import rb.data_structures.dimensions.Dim4f;
import rb.data_structures.model_structs.BodyPart;
import rb.data_structures.model_structs.Model;
import rb.data_structures.puzzle_structs.Block;
import rb.data_structures.puzzle_structs.Field;
import rb.data_structures.statistics_structs.HighScore;
import rb.data_structures.statistics_structs.HighScoreList;
import rb.data_structures.ui_structs.Button;
import rb.data_structures.ui_structs.Icon;
import rb.data_structures.ui_structs.Menu;
import rb.data_structures.ui_structs.Screen;
import rb.data_structures.xml_structs.Image;

/**
 * Singleton that draws UIControl's current screen with OpenGL ES 2.0, back to front: the screen's
 * picture, the game field or scores, the model, icons, buttons, menus and the fade. Everything is
 * placed in game coordinates (x right, y down, CONFIG.getSW() by CONFIG.getSH()), which map to
 * the portrait device the way Input maps touches back.
 */
public class Graphic
{
	private static Graphic instance;

	/**
	 * Positions arrive already in clip space, computed on the CPU by draw, so this shader only
	 * passes them and the texture coordinates through.
	 */
	private static final String VERTEX_SHADER =
		"attribute vec2 aPosition;\n" +
		"attribute vec2 aTexCoord;\n" +
		"varying vec2 vTexCoord;\n" +
		"void main() {\n" +
		"  gl_Position = vec4(aPosition, 0.0, 1.0);\n" +
		"  vTexCoord = aTexCoord;\n" +
		"}\n";

	/**
	 * Each texel is multiplied by uColor. (1,1,1,1) leaves an image unchanged, a lower alpha fades
	 * it, and other values tint it. uTexture is never set, so it samples texture unit 0, the unit
	 * glBindTexture binds to while no other unit is made active.
	 */
	private static final String FRAGMENT_SHADER =
		"precision mediump float;\n" +
		"uniform sampler2D uTexture;\n" +
		"uniform vec4 uColor;\n" +
		"varying vec2 vTexCoord;\n" +
		"void main() {\n" +
		"  gl_FragColor = texture2D(uTexture, vTexCoord) * uColor;\n" +
		"}\n";

	// Texture corners in the order the quad's corners are written: top-left, top-right,
	// bottom-left, bottom-right.
	private static final float[] TEX_COORDS = { 0f, 0f, 1f, 0f, 0f, 1f, 1f, 1f };

	/**
	 * The colour for a button that is not pressed; multiplying by one leaves its image unchanged.
	 */
	private static final Dim4f NO_TINT = new Dim4f(1f, 1f, 1f, 1f);

	/**
	 * Set in init; renderItOut and image read it, so init must run first.
	 */
	private LogicalDataControl LDC;

	/**
	 * The device size in pixels, which draw uses to turn pixel positions into clip space.
	 */
	private int deviceWidth;
	private int deviceHeight;

	/**
	 * The linked program and the locations of its inputs, looked up once in init.
	 */
	private int program;
	private int aPosition;
	private int aTexCoord;
	private int uColor;

	/**
	 * Holds one quad's four corners at two floats each (8 floats, 32 bytes). draw rewrites it for
	 * every quad, and glDrawArrays reads it before the next write. Both buffers are direct and in
	 * native order because glVertexAttribPointer reads them from client memory.
	 */
	private FloatBuffer FB_Positions;
	private FloatBuffer FB_TexCoords;

	/**
	 * Called on the GL thread when the surface is created, with the device's size in pixels.
	 */
	public void init(int width, int height)
	{
		this.LDC = LogicalDataControl.Instance();
		this.deviceWidth = width;
		this.deviceHeight = height;

		GLES20.glViewport(0, 0, width, height);
		// White clear colour, so any area no quad covers shows white.
		GLES20.glClearColor(1f, 1f, 1f, 1f);
		// Source-alpha blending lets the fade and any transparent pixels show what was drawn
		// before them.
		GLES20.glEnable(GLES20.GL_BLEND);
		GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);

		program = GLES20.glCreateProgram();
		GLES20.glAttachShader(program, loadShader(GLES20.GL_VERTEX_SHADER, VERTEX_SHADER));
		GLES20.glAttachShader(program, loadShader(GLES20.GL_FRAGMENT_SHADER, FRAGMENT_SHADER));
		GLES20.glLinkProgram(program);
		aPosition = GLES20.glGetAttribLocation(program, "aPosition");
		aTexCoord = GLES20.glGetAttribLocation(program, "aTexCoord");
		uColor = GLES20.glGetUniformLocation(program, "uColor");

		FB_Positions = ByteBuffer.allocateDirect(8 * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
		FB_TexCoords = ByteBuffer.allocateDirect(8 * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
		// put leaves the position at 8; resetting it to 0 makes GL read from the first coordinate.
		FB_TexCoords.put(TEX_COORDS).position(0);

		// Textures belong to this GL context, so every Image is uploaded here.
		LDC.GetFDC().initTextures();
	}

	private int loadShader(int type, String source)
	{
		int shader = GLES20.glCreateShader(type);
		GLES20.glShaderSource(shader, source);
		GLES20.glCompileShader(shader);
		return shader;
	}

	public void renderItOut()
	{
		GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
		GLES20.glUseProgram(program);
		GLES20.glEnableVertexAttribArray(aPosition);
		GLES20.glEnableVertexAttribArray(aTexCoord);
		// Texture coordinates are the same for every quad, so they are pointed to once per frame;
		// only positions change per draw.
		GLES20.glVertexAttribPointer(aTexCoord, 2, GLES20.GL_FLOAT, false, 0, FB_TexCoords);

		UIControl UIC = LDC.GetUIC();
		Screen SC = UIC.GetCurrentScreen();
		String ID = SC.GetID();
		float W = CONFIG.getSW();
		float H = CONFIG.getSH();

		// The screen's picture.
		draw(image(pictureOf(UIC, ID)), 0, 0, W, H, 1f, 1f, 1f, 1f);

		// The field of the mode in play, the high scores, or the score that ended a game.
		if (ID.equals("GAME_FIELD"))
		{
			// Mode 1 uses the FFMC control and mode 2 the RBMC control. Any other value leaves GMC
			// null, and then no field or score is drawn.
			GameModeControl GMC = null;
			if (LDC.getCurrentGameMode() == 1) GMC = LDC.GetFFMC();
			else if (LDC.getCurrentGameMode() == 2) GMC = LDC.GetRBMC();
			if (GMC != null)
			{
				drawField(GMC.GetGameField(), W, H);
				Icon I_Score = SC.GetIconByID("IMG_ICO_SCORE");
				// The score sits just under the score icon, with digits as tall as the icon. With
				// the icon at y 50, height 40 and H 960, the digits start at 50 + 40 + 8 = 98.
				drawText(Integer.toString(GMC.GetSC().GetScore()), I_Score.GetPlacement().D1.f,
						I_Score.GetPlacement().D2.f + I_Score.GetSizeH() + H / 120, I_Score.GetSizeH());
			}
		}
		else if (ID.equals("FF_HIGHSCORE")) drawHighScores(LDC.GetFFHSL(), W, H);
		else if (ID.equals("RB_HIGHSCORE")) drawHighScores(LDC.GetRBHSL(), W, H);
		else if (ID.startsWith("GG_SCREEN_FF")) drawCentred(LDC.GetFFMC().GetSC().GetScore(), W, H);
		else if (ID.startsWith("GG_SCREEN_RB")) drawCentred(LDC.GetRBMC().GetSC().GetScore(), W, H);

		// The model, in a free area of its screen.
		if (SC == UIC.MS) drawModel(SC, UIC.MS.GetMocky(), W * 0.65f, H * 0.45f, H / 48);
		else if (SC == UIC.GF) drawModel(SC, UIC.GF.GetMocky(), W * 0.735f, H * 0.17f, H / 96);

		// Icons, then buttons.
		for (Icon I : SC.GetIcons())
		{
			// Hidden icons are skipped; buttons check their own visibility in drawButtons.
			if (I.isVisible())
				draw(I.GetImg(), I.GetPlacement().D1.f, I.GetPlacement().D2.f, I.GetSizeW(), I.GetSizeH(), 1f, 1f, 1f, 1f);
		}
		// Buttons are drawn after icons, so a button covers an icon where the two overlap.
		drawButtons(SC.GetButtons());

		// The active menu, then the active confirm menu on top of it.
		drawMenu(SC.GetActiveMenu(), W, H);
		// drawMenu returns on null, so a screen without an open menu or confirm menu draws nothing
		// here.
		drawMenu(SC.GetActiveConfirmMenu(), W, H);

		// The fade over everything.
		if (LDC.GetFC().isActive())
			draw(image("IMG_WHITE_FADE"), 0, 0, W, H, 1f, 1f, 1f, LDC.GetFC().getFade());
	}

	/**
	 * Maps a screen ID to the ID of its background image; any ID not listed gets IMG_WHITE_BG.
	 */
	private String pictureOf(UIControl UIC, String ID)
	{
		switch (ID)
		{
			case "OPENING_ONE": return "IMG_OPENING_1";
			case "CREDITS": return "IMG_CREDITS";
			case "FF_HIGHSCORE":
			case "RB_HIGHSCORE": return "IMG_HIGH_SCORE";
			case "GG_SCREEN_FF":
			case "GG_SCREEN_RB": return "IMG_GG_SCREEN";
			case "GG_SCREEN_FF_HS":
			case "GG_SCREEN_RB_HS": return "IMG_GG_SCREEN_HS";
			// The tutorial page number is shifted by one: page 0 selects IMG_FFMC_TUT_1.
			case "FF_TUTORIAL": return "IMG_FFMC_TUT_" + (UIC.FFT.getCurrentTut() + 1);
			case "RB_TUTORIAL": return "IMG_RBMC_TUT_" + (UIC.RBT.getCurrentTut() + 1);
			default: return "IMG_WHITE_BG";
		}
	}

	/**
	 * Cells fill the height and are centred across the width, between the side buttons. Each
	 * cell's running animation is drawn on top and then stepped.
	 */
	private void drawField(Field F, float W, float H)
	{
		Block[][] Cells = F.GetForeground();
		AnimationHandle[][] AHandles = F.GetAnimationHandles();
		int columns = (int) F.GetX().f;
		int rows = (int) F.GetY().f;
		// Example: 14 rows, 8 columns and H 700 give 50-unit cells and a 400-wide grid, which on W
		// 600 starts at x 100.
		float cell = H / rows;
		float left = (W - cell * columns) / 2;

		for (int x = 0; x < columns; x++)
		{
			for (int y = 0; y < rows; y++)
			{
				Block B = Cells[x][y];
				float cx = left + x * cell;
				float cy = y * cell;
				// Solid blocks pick their image by colour ordinal. Liquid blocks share IMG_LIQUID,
				// tinted by tintOf. A type not listed here gets no base image.
				switch (B.getType())
				{
					case VOID:
						draw(image("IMG_EMPTY"), cx, cy, cell, cell, 1f, 1f, 1f, 1f);
						break;
					case SOLID:
						draw(image("IMG_COLOR_" + B.getColor().ordinal()), cx, cy, cell, cell, 1f, 1f, 1f, 1f);
						break;
					case LIQUID:
						float[] tint = tintOf(B.getColor());
						draw(image("IMG_LIQUID"), cx, cy, cell, cell, tint[0], tint[1], tint[2], 1f);
						break;
				}
				// The crusher and main markers go over the base block, so both can show on one
				// cell.
				if (B.isCrusher()) draw(image("IMG_CRUSHER"), cx, cy, cell, cell, 1f, 1f, 1f, 1f);
				if (B.isMain()) draw(image("IMG_MAIN_MARKER"), cx, cy, cell, cell, 1f, 1f, 1f, 1f);

				AnimationHandle AH = AHandles[x][y];
				if (AH.isActive())
				{
					draw(AH.GetFrame(), cx, cy, cell, cell, 1f, 1f, 1f, 1f);
					// Stepping after drawing shows the current frame in this render and the next
					// frame in the following one. A cell animation advances only while the game
					// field is being rendered.
					AH.setNextFrame();
				}
			}
		}
	}

	/**
	 * Colours not listed get white, which leaves IMG_LIQUID untinted.
	 */
	private float[] tintOf(Block.BLOCK_COLOR C)
	{
		switch (C)
		{
			case C1: return GAME_SETTINGS.fa_C1;
			case C2: return GAME_SETTINGS.fa_C2;
			case C3: return GAME_SETTINGS.fa_C3;
			case C4: return GAME_SETTINGS.fa_C4;
			default: return new float[] { 1f, 1f, 1f };
		}
	}

	/** One row a score, best first. */
	private void drawHighScores(HighScoreList HSL, float W, float H)
	{
		// Fourteen rows fit the height, and the list starts a quarter of the way down. Centring
		// uses the width drawText gives each digit, two thirds of its height: 5 characters at
		// digit height 48 span 160.
		float rowHeight = H / 14;
		float digitHeight = rowHeight * 0.8f;
		List<HighScore> Scores = HSL.GetHighScores();
		for (int i = 0; i < Scores.size(); i++)
		{
			String text = Scores.get(i).GetHighScore();
			drawText(text, (W - text.length() * digitHeight * 2 / 3) / 2, H / 4 + i * rowHeight, digitHeight);
		}
	}

	private void drawCentred(int score, float W, float H)
	{
		String text = Integer.toString(score);
		// Digits are an eighth of the height and centred both ways. With H 800, a three-digit
		// score is 100 high and 200 wide.
		float digitHeight = H / 8;
		drawText(text, (W - text.length() * digitHeight * 2 / 3) / 2, (H - digitHeight) / 2, digitHeight);
	}

	/** Digits two thirds as wide as they are high; a gap where glyphs gives none. */
	private void drawText(String text, float x, float y, float digitHeight)
	{
		float digitWidth = digitHeight * 2 / 3;
		String[] Glyphs = glyphs(text);
		for (int i = 0; i < Glyphs.length; i++)
		{
			// A null glyph still takes its slot, so digits after a gap stay in their column.
			if (Glyphs[i] != null)
				draw(image(Glyphs[i]), x + i * digitWidth, y, digitWidth, digitHeight, 1f, 1f, 1f, 1f);
		}
	}

	/**
	 * The IMG_NUM image of each character of the text; null for any other character, such as the
	 * space and '_' of a high-score line, which leaves a gap.
	 */
	static String[] glyphs(String text)
	{
		// Uses no GL and is static, so it runs without a context.
		String[] Glyphs = new String[text.length()];
		for (int i = 0; i < text.length(); i++)
		{
			char c = text.charAt(i);
			if (c >= '0' && c <= '9')
				Glyphs[i] = "IMG_NUM_" + c;
		}
		return Glyphs;
	}

	/**
	 * Steps the screen's model once, then draws each set pixel of each part as a square at the
	 * part's place (XT+MXT, YT+MYT) plus the pixel's own.
	 */
	private void drawModel(Screen SC, Model M, float x, float y, float pixel)
	{
		// animateMocky runs before the drawing, so the model steps exactly once per render of this
		// screen.
		SC.animateMocky();
		// The white background image serves as a plain square, which the colour (0,0,0,1) turns
		// black.
		Image I_Pixel = image("IMG_WHITE_BG");
		for (BodyPart BP : M.GetBodyParts())
		{
			// A part starts at its base offset plus its animated offset, counted in model pixels.
			// With pixel 20, XT 2 and MXT 1, the part starts 60 units right of x.
			float px = x + (BP.getXT() + BP.getMXT()) * pixel;
			float py = y + (BP.getYT() + BP.getMYT()) * pixel;
			for (int h = 0; h < BP.getH(); h++)
			{
				for (int w = 0; w < BP.getW(); w++)
				{
					if (BP.isSet(w, h))
						draw(I_Pixel, px + w * pixel, py + h * pixel, pixel, pixel, 0f, 0f, 0f, 1f);
				}
			}
		}
	}

	private void drawButtons(List<Button> Buttons)
	{
		for (Button B : Buttons)
		{
			if (!B.isVisible())
				continue;
			// A pressed button is multiplied by its click colour, read as r, g, b, a from D1 to
			// D4.
			Dim4f C = B.isClicked() ? B.GetClickColor() : NO_TINT;
			draw(B.GetImg(), B.GetPlacement().D1.f, B.GetPlacement().D2.f, B.GetSizeW(), B.GetSizeH(), C.D1.f, C.D2.f, C.D3.f, C.D4.f);
		}
	}

	private void drawMenu(Menu M, float W, float H)
	{
		if (M == null)
			return;
		// A full-screen IMG_TRANSPARENT layer goes over everything drawn so far and under the
		// menu's buttons.
		draw(image("IMG_TRANSPARENT"), 0, 0, W, H, 1f, 1f, 1f, 1f);
		drawButtons(M.GetButtons());
	}

	private Image image(String ID)
	{
		// Images are looked up by ID on every draw. draw skips a null Image, so a lookup that
		// yields none draws nothing.
		return LDC.GetFDC().GetImageRef(ID);
	}

	/**
	 * The device pixel (x from the left, y from the top) of a game point: the inverse of Input's
	 * mapping, device (x, y) to game (y - getSWM(), getSH() - x + getSHM()).
	 */
	static float[] toDevice(float x, float y)
	{
		// Game x runs down the device and game y grows to the left. Example with SH 800, SHM 0 and
		// SWM 0: game (10, 30) lands at device pixel (770, 10).
		return new float[] { CONFIG.getSH() - y + CONFIG.getSHM(), x + CONFIG.getSWM() };
	}

	/** Draws the image over the game rectangle (x, y, w, h), its colour multiplied by (r, g, b, a). */
	private void draw(Image I, float x, float y, float w, float h, float r, float g, float b, float a)
	{
		if (I == null)
			return;
		// The corners go top-left, top-right, bottom-left, bottom-right in game space, matching
		// TEX_COORDS. The 4-vertex triangle strip therefore covers the rectangle as two triangles,
		// with the image upright in game space.
		float[][] Corners = { toDevice(x, y), toDevice(x + w, y), toDevice(x, y + h), toDevice(x + w, y + h) };
		FB_Positions.position(0);
		for (float[] D : Corners)
		{
			// Converts pixels to clip space: x from 0 to deviceWidth becomes -1 to 1, and y is
			// flipped because device y grows down while clip y grows up. On a 480-wide device,
			// pixel 120 becomes -0.5.
			FB_Positions.put(2f * D[0] / deviceWidth - 1f);
			FB_Positions.put(1f - 2f * D[1] / deviceHeight);
		}
		FB_Positions.position(0);

		// An Image whose initTexture did not upload still has handle 0, so it binds the default
		// texture rather than one of the uploaded images.
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, I.GetTextureHandle());
		GLES20.glUniform4f(uColor, r, g, b, a);
		GLES20.glVertexAttribPointer(aPosition, 2, GLES20.GL_FLOAT, false, 0, FB_Positions);
		GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
	}

	public static Graphic Instance()
	{
		// Created on the first call; the private constructor leaves this the only way to get the
		// object.
		if (instance == null)
			instance = new Graphic();

		return instance;
	}

	private Graphic()
	{

	}
}
