package load;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.io.IOException;
import java.net.URL;

import javax.imageio.ImageIO;
import javax.swing.JComponent;

/**
 * The splash picture: paints the image read from a URL, at the image's size.
 */
public class SplashImage extends JComponent {

    private Image image;

    public SplashImage(URL u) throws IOException {
        image = ImageIO.read(u);
        if (image == null) {
            throw new IOException("unable to read image: " + u);
        }
        setPreferredSize(new Dimension(image.getWidth(null), image.getHeight(null)));
    }

    protected void paintComponent(Graphics g) {
        g.drawImage(image, 0, 0, this);
    }
}
