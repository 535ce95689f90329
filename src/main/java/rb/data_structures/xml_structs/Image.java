/*
 * Keeps one image's encoded bytes under its ID and turns them into a GL texture once a context
 * exists. Graphic reads the resulting handle on every draw.
 */
package rb.data_structures.xml_structs;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;
import android.opengl.GLUtils;

/**
 * Holds an image file's bytes; initTexture decodes them and uploads them into a GL texture, whose
 * handle Graphic binds to draw it. The handle stays 0 until then.
 */
public class Image
{
	private String ID;
	private byte Content[];
	private int textureHandle = 0;
	
	public Image(byte Content[], String ID)
	{
		this.ID = ID;
		this.Content = Content;
	}
	
	/**
	 * Must run on the GL thread, with a current context. A file that does not decode leaves the
	 * handle at 0.
	 */
	public void initTexture()
	{
		// decodeByteArray returns null for bytes it cannot decode, and the check below then
		// returns before any texture is generated.
		Bitmap B = BitmapFactory.decodeByteArray(Content, 0, Content.length);
		if(B == null)
			return;
		
		int handles[] = new int[1];
		GLES20.glGenTextures(1, handles, 0);
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, handles[0]);
		// Nearest filtering takes the single closest texel, so scaled images are not blended.
		// Clamping stops edge texels from wrapping in from the opposite side.
		GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST);
		GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_NEAREST);
		GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
		GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
		// Uploads the bitmap as mip level 0 of the bound texture. GL keeps its own copy, which is
		// why the Bitmap can be recycled right after.
		GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, B, 0);
		B.recycle();
		
		// The handle is stored only after a complete upload.
		textureHandle = handles[0];
	}
	
	public int GetTextureHandle()
	{
		return textureHandle;
	}
}
