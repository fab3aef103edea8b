/*
 * Owns the Swing frame and the TextPanel that display the game's character grid, and keeps the
 * panel filled from the current ResizableView. setUpGameWindow must run first. On the event thread
 * it picks a font that fits the minimum grid in 80% of the screen, builds the frame, panel and
 * InputJournal, and installs a resize listener. On each size change the listener picks the largest
 * font that still fits the minimum grid, swaps in a new panel of that size, redraws the current
 * view into it and gives the journal the new grid. Other threads push frames through updatePanel
 * or setView, which run the work on the event thread and wait.
 */
package com.quavonor.sdrl.visuals;

import com.quavonor.tui.ColorPalette;
import com.quavonor.tui.DisplayBuffer;
import com.quavonor.tui.TextPanel;
import com.quavonor.tui.grids.DynamicGrid;
import com.quavonor.tui.grids.FixedGrid;
import com.quavonor.tui.input.InputJournal;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.FontFormatException;
import java.awt.Toolkit;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;

import javax.swing.ImageIcon;
import javax.swing.JFrame;

public class GameWindow {

    private JFrame frame;
    private TextPanel panel;
    private InputJournal journal;
    private FontInfo defaultFont;
    /**
     * Grid size chosen at startup by defaultFontSize; it can be larger than the minimum.
     */
    private int defaultRows;
    private int defaultColumns;
    /**
     * Smallest grid every font choice must provide, taken from the constructor.
     */
    private int minRows;
    private int minColumns;
    /**
     * Content-pane size in pixels that the resize listener last rebuilt for. Both start at 0, so
     * the first resize event with a real size triggers a rebuild.
     */
    private int height;
    private int width;
    /**
     * Current view, redrawn after each resize; it starts as a BlankView.
     */
    private ResizableView view;
    /**
     * Regions for the current grid. They are replaced at setup and on each rebuild, so views
     * always lay out for the grid in use.
     */
    private ComponentPositioning positioning;

    /**
     * Only stores the minimums; no Swing objects exist until setUpGameWindow runs.
     */
    public GameWindow(int rows, int columns) {
        this.minRows = rows;
        this.minColumns = columns;
        this.view = new BlankView();
    }

    public boolean setUpGameWindow() {
        return setUpGameWindow("Hoard and Hold : Riches of Preborea");
    }

    public boolean setUpGameWindow(String title) {
        try {
            // invokeAndWait builds everything on the event thread and blocks the caller until it
            // is done, so after a true return the frame, panel and journal are set. It must not be
            // called from the event thread itself, where invokeAndWait throws an Error.
            EventQueue.invokeAndWait(new Runnable() {

                @Override
                public void run() {
                    // Must come before the positioning and panel are created, because both read
                    // defaultRows, defaultColumns and defaultFont.
                    defaultFontSize(minRows, minColumns);
                    positioning = new ComponentPositioning(defaultRows, defaultColumns);

                    frame = new JFrame(title);

                    frame.setResizable(true);

                    frame.setBackground(Color.black);

                    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
                    frame.setIconImage(loadIconFromResources().getImage());

                    // The startup panel uses a FixedGrid of the chosen font's column width and row
                    // height.
                    panel = new TextPanel(
                            new ColorPalette(),
                            loadFontFromResources(defaultFont.getFontSize()),
                            defaultRows,
                            defaultColumns,
                            new FixedGrid(
                                    defaultFont.getColumnSize(),
                                    defaultFont.getRowSize()
                            ),
                            defaultFont.getBaseLine()
                    );

                    frame.add(panel);
                    // pack sizes the frame to fit the panel's preferred size.
                    frame.pack();

                    // The journal gets a grid with the same cell size as the panel, so its input
                    // events use the same cell layout as the display.
                    journal = new InputJournal(
                            new FixedGrid(
                                    defaultFont.getColumnSize(),
                                    defaultFont.getRowSize()
                            )
                    );

                    // Mouse listeners sit on the panel and must be re-attached whenever the panel
                    // is replaced. The key listener sits on the frame, so it survives panel swaps.
                    panel.addMouseListener(journal);
                    panel.addMouseMotionListener(journal);
                    frame.addKeyListener(journal);

                    frame.setVisible(true);

                    frame.addComponentListener(new ComponentAdapter() {
                        public void componentResized(ComponentEvent evt) {
                            int newHeight = frame.getContentPane().getHeight();
                            int newWidth = frame.getContentPane().getWidth();

                            // Skips events whose size matches the one already handled, such as an
                            // event after the rebuild's own pack leaves the size unchanged.
                            if (height != newHeight || width != newWidth) {
                                height = newHeight;
                                width = newWidth;

                                frame.remove(panel);

                                // The font is re-chosen for the actual content-pane pixels, from
                                // the same largest-first list used at startup.
                                SizeReckoner reckoner = new SizeReckoner(
                                        supportedFontSizes(),
                                        minRows,
                                        minColumns,
                                        frame.getContentPane().getHeight(),
                                        frame.getContentPane().getWidth()
                                );

                                FontInfo fontInfo = reckoner.getChosenFont();
                                positioning = new ComponentPositioning(
                                        reckoner.getChosenRows(),
                                        reckoner.getChosenColumns());

                                // Unlike the startup FixedGrid, the DynamicGrid spreads the chosen
                                // rows and columns over the content pane's full pixel size.
                                panel = new TextPanel(
                                        new ColorPalette(),
                                        loadFontFromResources(fontInfo.getFontSize()),
                                        reckoner.getChosenRows(),
                                        reckoner.getChosenColumns(),
                                        new DynamicGrid(
                                                reckoner.getChosenRows(),
                                                reckoner.getChosenColumns(),
                                                frame.getContentPane().getHeight(),
                                                frame.getContentPane().getWidth()
                                        ),
                                        fontInfo.getBaseLine()
                                );
                                // Runs directly on the event thread, and positioning was already
                                // replaced above, so the view is drawn for the new grid before the
                                // panel is added.
                                updatePanelFromView();
                                panel.repaint();

                                panel.addMouseListener(journal);
                                panel.addMouseMotionListener(journal);
                                // Keeps the journal's grid matched to the new panel's cells.
                                journal.updateGrid(new DynamicGrid(
                                        reckoner.getChosenRows(),
                                        reckoner.getChosenColumns(),
                                        frame.getContentPane().getHeight(),
                                        frame.getContentPane().getWidth()
                                ));

                                frame.add(panel);
                                frame.pack();
                            }
                        }
                    });
                }
            });
            return true;
        } catch (InvocationTargetException | InterruptedException e) {
            e.printStackTrace();
            // The caller gets false if the wait was interrupted or the setup code threw; the frame
            // may then be only partly built.
            return false;
        }
    }


    /**
     * Entries are ordered from largest to smallest font, and SizeReckoner takes the first that
     * fits, so the order makes it choose the largest font that fits. Each entry gives point size,
     * row height, column width and baseline.
     */
    private FontInfo[] supportedFontSizes() {
        return new FontInfo[] {
                new FontInfo(64, 70, 42, 12),
                new FontInfo(56, 62, 37, 11),
                new FontInfo(48, 54, 32, 10),
                new FontInfo(42, 48, 28, 9),
                new FontInfo(36, 40, 24, 8),
                new FontInfo(32, 36, 21, 7),
                new FontInfo(28, 32, 18, 7),
                new FontInfo(24, 28, 16, 6),
                new FontInfo(21, 24, 14, 6),
                new FontInfo(18, 20, 12, 5),
                new FontInfo(16, 18, 10, 5),
                new FontInfo(14, 16, 9, 4),
                new FontInfo(12, 14, 8, 4),
        };
    }


    private void defaultFontSize(int minRows, int minColumns) {
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();

        // The starting grid is fitted into 80% of the screen's height and width; a 1920 by 1080
        // screen gives 1536 by 864 pixels.
        int height = (int) (screenSize.getHeight() * 0.8);
        int width = (int) (screenSize.getWidth() * 0.8);

        SizeReckoner reckoner = new SizeReckoner(
                supportedFontSizes(),
                minRows,
                minColumns,
                height,
                width
        );

        defaultFont = reckoner.getChosenFont();
        defaultRows = reckoner.getChosenRows();
        defaultColumns = reckoner.getChosenColumns();
    }

    private Font loadFontFromResources(int size) {
        Font font;
        // Loads the bundled TrueType font and scales it with deriveFont. On IOException or
        // FontFormatException it falls back to the platform's bold monospaced font at the same
        // size.
        try (InputStream fontFile = GameWindow.class.getResourceAsStream("/visual/DejaVuSansMono-Bold.ttf")) {
            font = Font.createFont(Font.TRUETYPE_FONT, fontFile);
            font = font.deriveFont((float) size);
        } catch (IOException | FontFormatException e) {
            font = new Font(Font.MONOSPACED, Font.BOLD, size);
        }
        return font;
    }

    private ImageIcon loadIconFromResources() {
        return new ImageIcon(GameWindow.class.getClassLoader().getResource("visual/icon.png"));
    }

    public InputJournal getJournal() {
        return journal;
    }

    /**
     * Disposes the frame on the event thread and waits. If that wait fails, it disposes from the
     * calling thread instead. setUpGameWindow must have run, or frame is null.
     */
    public void closeFrame() {
        try {
            EventQueue.invokeAndWait(new Runnable() {
                @Override
                public void run() {
                    frame.dispose();
                }
            });
        } catch (InvocationTargetException | InterruptedException ignored) {
            frame.dispose();
        }
    }

    /**
     * Hands the arrays to the panel and requests a repaint on the event thread, then blocks until
     * that is done. Failures are printed, not rethrown. Like setUpGameWindow, it must not be
     * called from the event thread.
     */
    public void updatePanel(char[][] text, int[][] textColor, int[][] highlightColor) {
        try {
            EventQueue.invokeAndWait(() -> {
                panel.update(text, textColor, highlightColor);
                panel.repaint();
            });
        } catch (InvocationTargetException | InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the view so later resizes redraw it, then draws it at once for the current
     * positioning. The drawing runs on the calling thread; only the panel update moves to the
     * event thread.
     */
    public void setView(ResizableView view) {
        this.view = view;
        DisplayBuffer buffer = view.drawAtSize(positioning);
        updatePanel(buffer.getText(), buffer.getTextColor(), buffer.getHighlightColor());
    }

    /**
     * Used only inside the resize listener, which already runs on the event thread. It updates the
     * panel directly because updatePanel's invokeAndWait cannot be called from that thread.
     */
    private void updatePanelFromView() {
        DisplayBuffer buffer = view.drawAtSize(positioning);
        panel.update(buffer.getText(), buffer.getTextColor(), buffer.getHighlightColor());
        panel.repaint();
    }

    /**
     * The returned object is replaced on every resize, so callers should fetch it again rather
     * than keep it.
     */
    public ComponentPositioning getPositioning() {
        return positioning;
    }
}
