package dallelix;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;

/* button class.
 * 
 * it's used as both: a normal button or as a dummy area 
 * (when _gfx = null) which also can respond to touch event.
 *   
 */

public class Button {

	private TextureRegion	buttonGfx;
	private SpriteBatch		batcher;
	Rectangle				bounds;
	float					xx, yy;

	/**
	 * The hit rectangle takes its size from the region, so _gfx must not be null here. Dummy areas
	 * use the other constructor.
	 */
	public Button(TextureRegion _gfx, float x, float y, SpriteBatch _batcher) {

		buttonGfx = _gfx;
		batcher = _batcher;
		bounds = new Rectangle(x, y, buttonGfx.getRegionWidth(), buttonGfx.getRegionHeight());
		xx = x;
		yy = y;
	}

	public Button(float x, float y, float width, float height, SpriteBatch _batcher) {
		buttonGfx = null;					// dummy button
		batcher = _batcher;
		bounds = new Rectangle(x, y, width, height);
		xx = x;
		yy = y;
	}

	/**
	 * Draws buttonGfx, so never call this on a dummy button.
	 */
	public void render() {
		batcher.draw(buttonGfx, xx, yy, buttonGfx.getRegionWidth(),	buttonGfx.getRegionHeight());
	}

	/**
	 * x and y are ignored and the text is centred in the button. For width 480 and text width 100,
	 * it starts 190 right of xx.
	 */
	public void print(String str, float x, float y) {
		BitmapFont.TextBounds txbounds = Assets.font.getBounds(str);
		Assets.font.draw(batcher, str,			xx + (bounds.width / 2 - txbounds.width / 2),	yy + bounds.height - (bounds.height / 2 - txbounds.height / 2));
	}

	/**
	 * A black copy is drawn shadow units down-left first. The shared font keeps the last colour
	 * set here for later draws.
	 */
	public void print(String str, int shadow, float r, float g, float b, float a) {
		BitmapFont.TextBounds txbounds = Assets.font.getBounds(str);
		
		if(shadow > 0) {
			Assets.font.setColor(0, 0, 0, 1);
			Assets.font.draw(batcher, str,			xx + (bounds.width / 2 - txbounds.width / 2) - shadow, yy + bounds.height	- (bounds.height / 2 - txbounds.height / 2) - shadow);
		}

		Assets.font.setColor(r, g, b, a);
		Assets.font.draw(batcher, str,			xx + (bounds.width / 2 - txbounds.width / 2), yy + bounds.height	- (bounds.height / 2 - txbounds.height / 2));
	}

	/**
	 * x and y must be in the same world units as bounds, not raw screen pixels.
	 */
	public boolean hitTest(float x, float y) {
		return OverlapTester.pointInRectangle(bounds, x, y);
	}
}
