/*
 * Lays out a bold 18-point title above a wrapped, read-only block of text on a white panel in a
 * gray frame, with a 10-pixel gap between the two.
 */
package load;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;

/**
 * The splash shown when the splash picture can't be read: a title and a text.
 */
public class SplashTextPanel extends JPanel {

    public SplashTextPanel(String title, String text) {
        super(new BorderLayout(0, 10));
        setBackground(Color.WHITE);
        // The line border is the outer one, so the 15-pixel padding falls inside the gray frame.
        setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(Color.GRAY),
                BorderFactory.createEmptyBorder(15, 15, 15, 15)));
        JLabel titleLabel = new JLabel(title);
        titleLabel.setFont(titleLabel.getFont().deriveFont(Font.BOLD, 18f));
        add(titleLabel, BorderLayout.NORTH);
        JTextArea textArea = new JTextArea(text);
        textArea.setEditable(false);
        textArea.setLineWrap(true);
        textArea.setWrapStyleWord(true);
        // Not opaque, so the panel's white background shows through behind the text.
        textArea.setOpaque(false);
        add(textArea, BorderLayout.CENTER);
    }
}
