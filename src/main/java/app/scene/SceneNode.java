/*
 * A scene graph in which each node stores its position relative to its parent and works out its
 * absolute edges, alpha and bounds by walking up the parent chain on every call. Every constructed
 * node joins the static allNodes list until detach removes it. update runs a node's action
 * triggers and then recurses into its children, and draw paints the node rotated about its center,
 * then restores the canvas and paints the children. hitTest and tick route touch input to per-node
 * action lists, while trigger type 0 drives the scroll-linked motion of the shared GameState
 * labels and side panels.
 */
package app.scene;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import assets.Dimens;

import score.ScoreSource;

import easing.Easing;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import actions.ActionTrigger;
import actions.GameConfig;
import actions.TickAction;
import actions.TouchAction;

import game.GameState;

public class SceneNode {
    /**
     * Holds every node ever constructed; a node leaves it only through detach, so a node that is
     * never detached stays referenced here.
     */
    public static final ArrayList allNodes = new ArrayList();
    /**
     * Vertical extent: getBottom adds it to the top, and tick and TextSprite use it as the node's
     * height.
     */
    public final double width;
    public final Paint paint;
    public final boolean clipChildren = true;
    public boolean touched;
    public ArrayList children;
    public SceneNode parent;
    public ArrayList touchActions;
    public ArrayList hoverActions;
    public ArrayList tickActions;
    public ArrayList actions;
    /**
     * x and y are offsets from the parent's left and top edges, or absolute when there is no
     * parent.
     */
    public double x;
    public double y;
    /**
     * Horizontal extent: getRight adds it to the left edge.
     */
    public double height;
    /**
     * Ranges from 0 to 255; getAlpha scales it by each ancestor's alpha fraction.
     */
    public double alpha;
    /**
     * A non-zero value makes draw fill the bounds with paint; both constructors set 0, so by
     * default a node draws only its children.
     */
    public int visible;
    public double rotation;
    public int color;
    public ScoreSource owner;

    public SceneNode(double height, double width) {
        this(0.0, 0.0, height, width);
        paint.setColor(0);
        this.visible = 0;
    }

    public SceneNode(double x, double y, double height, double width) {
        this.touched = false;
        this.children = new ArrayList();
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.paint = new Paint();
        this.alpha = 255.0;
        this.paint.setColor(0);
        this.visible = 0;

        allNodes.add(this);
    }

    /**
     * The child is not removed from a previous parent's list, so re-adding it elsewhere leaves it
     * in both lists, and adding the same child twice updates and draws it twice.
     */
    public final void addChild(SceneNode child) {
        if (this.children == null) {
            this.children = new ArrayList();
        }

        this.children.add(child);
        child.parent = this;
    }


    public final void update() {

        // Triggers run from last to first. Type 0 animates shared GameState labels and side panels
        // from this node's top, and type 1 refreshes the clock and date text.
        if (this.actions != null) {
            for (int backJ = this.actions.size() - 1; backJ >= 0; --backJ) {
                ActionTrigger action = (ActionTrigger) this.actions.get(backJ);
                switch (action.type) {
                    case 0:
                        // Each label reacts only once this node's absolute top has reached or
                        // passed the label's top; the gap between them is the position handed to
                        // Easing.ease.
                        double nodeTop = getTop();
                        double labelTop = GameState.timeLabel.getTop();
                        double range = GameConfig.animationRange;
                        if (nodeTop >= labelTop) {
                            double distance = nodeTop - GameState.timeLabel.getTop();
                            double screenWidth = Dimens.screenWidth;
                            double startX = screenWidth / 50;
                            double endX = -screenWidth / 2;
                            // x is eased only while distance is below range, from screenWidth/50
                            // toward -screenWidth/2, which is 20 and -500 on a 1000-pixel-wide
                            // screen. Past range the last eased x stays, and secondaryTime copies
                            // it.
                            if (distance < range) {
                                GameState.timeLabel.x = Easing.ease(25, distance, startX, endX, range);
                                GameState.secondaryTime.x = GameState.timeLabel.x;
                            }
                            // Alpha eases from 255 to 0 over range/1.4, but it is only updated
                            // during the first half of range, so the last value set before
                            // distance reaches range/2 remains.
                            if (distance < range / 2.0) {
                                GameState.timeLabel.alpha = Easing.ease(25, distance, 255.0, 0.0, range / 1.4);
                                GameState.secondaryTime.alpha = GameState.timeLabel.alpha;
                            }
                        } else {
                            // Above the label, both time labels return to their resting x, with
                            // the secondary label at screenWidth/80 rather than /50.
                            GameState.timeLabel.x = Dimens.screenWidth / (double) 50;
                            GameState.secondaryTime.x = Dimens.screenWidth / (double) 80;
                        }
                        if (nodeTop >= GameState.dateLabel.getTop()) {
                            double distance = nodeTop - GameState.dateLabel.getTop();
                            double screenWidth = Dimens.screenWidth;
                            double startX = screenWidth / 36;
                            double endX = -screenWidth / 2;
                            if (distance < range) {
                                GameState.dateLabel.x = Easing.ease(25, distance, startX, endX, range);
                                if (distance < range / 2.0) {
                                    GameState.dateLabel.alpha = Easing.ease(25, distance, 255.0, 0.0, range / 1.4);
                                }
                            }
                        } else {
                            GameState.dateLabel.x = Dimens.screenWidth / (double) 36;
                            GameState.dateLabel.alpha = 255.0;
                        }
                        // Each left panel is a MirrorSprite whose first child must be a
                        // BitmapSprite arm. Once the node passes a panel's top, the panel's
                        // horizontal extent eases from half the screen width toward
                        // GameState.offset over half the screen height, and it stays at offset
                        // after that.
                        for (int mi = 0; mi < GameState.leftPanels.size(); mi++) {
                            MirrorSprite m = (MirrorSprite) GameState.leftPanels.get(mi);
                            double mirrorTop = m.getTop();
                            Bitmap mirrorBmp = m.bitmap;
                            SceneNode mirrorSource = m.source;
                            if (nodeTop > mirrorTop) {
                                double startX = Dimens.screenWidth / 2;
                                double endX = GameState.offset;
                                double localT = nodeTop - m.getTop();
                                double duration = Dimens.screenHeight / (double) 2;
                                double eased = Easing.ease(25, localT, startX, endX, duration);
                                if (localT > duration) {
                                    eased = endX;
                                }
                                m.height = eased;
                                // The crop's horizontal extent is the panel's share of the screen
                                // in bitmap pixels: on a 1080-pixel screen with a 540-pixel
                                // bitmap, a 540-pixel panel gives 540/1080 × 540 = 270.
                                mirrorSource.height = eased / Dimens.screenWidth * mirrorBmp.getWidth();
                                BitmapSprite arm = (BitmapSprite) m.children.get(0);
                                arm.x = m.getRight() - arm.height + GameState.offset;
                                double rotStart, rotEnd, dur;
                                // The arm swings from 0 to -40 degrees over half the duration
                                // while its left edge is right of a quarter of the screen. It then
                                // swings back from -40 to 0, with time shifted back by that half,
                                // and once localT reaches duration it rests at 0 and continue
                                // skips the easing below.
                                if (arm.getLeft() > Dimens.screenWidth / 4) {
                                    rotStart = 0.0;
                                    rotEnd = -40.0;
                                    dur = duration / 2;
                                } else if (localT < duration) {
                                    rotStart = -40.0;
                                    rotEnd = 0.0;
                                    dur = duration / 2;
                                    localT = localT - dur;
                                } else {
                                    arm.rotation = 0.0;
                                    continue;
                                }
                                arm.rotation = Easing.ease(25, localT, rotStart, rotEnd, dur);

                            } else {
                                // Before the node reaches the panel, the panel and its crop return
                                // to half the screen and half the bitmap; getWidth()/2 is integer
                                // division, so an odd width loses half a pixel.
                                m.height = Dimens.screenWidth / 2;
                                BitmapSprite arm = (BitmapSprite) m.children.get(0);
                                mirrorSource.height = mirrorBmp.getWidth() / 2;
                                arm.x = m.getRight() - arm.height + GameState.offset;
                                arm.rotation = 0.0;

                            }

                        }
                        // Right panels slide instead of shrinking: x eases from half the screen
                        // plus offset to the full screen width, and the crop's x follows the
                        // panel's left edge in bitmap pixels, minus one. A 1080-pixel screen, a
                        // 540-pixel bitmap and a left edge of 810 give 810/1080 × 540 - 1 = 404.
                        for (int mi = 0; mi < GameState.rightPanels.size(); mi++) {
                            MirrorSprite m = (MirrorSprite) GameState.rightPanels.get(mi);
                            BitmapSprite arm = (BitmapSprite) m.children.get(0);
                            double mirrorTop = m.getTop();
                            Bitmap mirrorBmp = m.bitmap;
                            SceneNode mirrorSource = m.source;
                            if (nodeTop > mirrorTop) {
                                double startX = Dimens.screenWidth / 2 + GameState.offset;
                                double endX = Dimens.screenWidth;
                                double localT = nodeTop - m.getTop();
                                double duration = Dimens.screenHeight / (double) 2;
                                double eased = Easing.ease(25, localT, startX, endX, duration);

                                if (localT > duration) {
                                    eased = endX;
                                }
                                m.x = eased;
                                mirrorSource.x = (m.getLeft() / Dimens.screenWidth) * mirrorBmp.getWidth() - 1;
                                // The arm swings from 0 to 40 degrees while the panel's center is
                                // left of three quarters of the screen, then back from 40 to 0
                                // until its left edge leaves the screen, and it is 0 after that.
                                if (m.getCenterX() < (Dimens.screenWidth / 4) * 3) {
                                    arm.rotation = Easing.ease(25, localT, 0.0, 40.0, duration / 2);
                                } else {
                                    if (m.getLeft() < Dimens.screenWidth) {
                                        arm.rotation = Easing.ease(25, localT - (duration / 2), 40.0, 0.0, duration / 2);
                                    } else {
                                        arm.rotation = 0.0;
                                    }
                                }
                            } else {
                                double halfW = Dimens.screenWidth / 2;
                                m.x = GameState.offset + halfW;
                                arm.rotation = 0.0;
                                m.height = halfW;
                                mirrorSource.x = (m.getLeft() / Dimens.screenWidth) * mirrorBmp.getWidth() - 1;
                            }

                        }
                        break;
                    case 1:
                        // Hours and minutes are zero-padded to two digits, so 9 hours and 5
                        // minutes become 09:05; the date shows day, abbreviated month and
                        // four-digit year in the default locale.
                        GameState.calendar = Calendar.getInstance();
                        String h = GameState.calendar.getTime().getHours() + "";
                        String m = GameState.calendar.getTime().getMinutes() + "";
                        if (m.length() < 2) m = "0" + m;
                        if (h.length() < 2) h = "0" + h;
                        GameState.timeLabel.text = h + ":" + m;
                        SimpleDateFormat format = new SimpleDateFormat("d MMM yyyy");
                        GameState.dateLabel.text = format.format(Calendar.getInstance().getTime());

                        break;

                }
            }
        }

        // Children update after this node's own triggers, last child first.
        if (this.children != null) {
            int i;
            for (i = this.children.size() - 1; i >= 0; --i) {
                ((SceneNode) this.children.get(i)).update();
            }
        }


    }

    /**
     * Unlinks the node from its parent and from allNodes and empties its action lists; its own
     * children still point at it and remain in allNodes.
     */
    public final void detach() {
        if (parent != null && this.parent.children != null) {
            this.parent.children.remove(this);
        }
        if (this.parent != null) {
            this.parent = null;
        }
        allNodes.remove(this);
        if (this.touchActions != null) {
            this.touchActions.clear();
        }
        if (this.hoverActions != null) {
            this.hoverActions.clear();
        }
        if (this.tickActions != null) {
            this.tickActions.clear();
        }
        if (this.actions != null) {
            this.actions.clear();
        }
    }

    /**
     * Rotation is truncated to whole degrees (37.9 becomes 37) and applied about the center. The
     * canvas is restored before drawChildren, so children are drawn without this node's rotation.
     */
    public void draw(Canvas canvas) {
        int saveCount = canvas.save();
        int centerX = (int) getCenterX();
        int centerY = (int) getCenterY();
        int rotationAngle = (int) rotation;
        canvas.rotate(rotationAngle, centerX, centerY);
        
        canvas.skew(0, 0);

        Paint paint = this.paint;
        int alphaValue = (int) getAlpha();
        paint.setAlpha(alphaValue);

        if (this.visible != 0) {
            canvas.drawRect(getBounds(), paint);
        }
        canvas.restoreToCount(saveCount);
        this.drawChildren(canvas);

    }

    public final double getCenterX() {
        double fromLeft = getLeft();
        return (getRight() + fromLeft) / 2.0;
    }

    /**
     * Each absolute edge is truncated toward zero, so 10.7 becomes 10.
     */
    public final Rect getBounds() {
        return new Rect((int) getLeft(), (int) this.getTop(), (int) this.getRight(), (int) this.getBottom());
    }

    public final void addAction(ActionTrigger action) {
        if (this.actions == null) {
            this.actions = new ArrayList();
        }

        this.actions.add(action);
    }

    /**
     * touchX is the x coordinate. Children are tested last to first, and the first hit
     * returns true without handling this node. Edges are inclusive. Without touchActions the node
     * is never hit; with an empty list, touched is set but false is returned.
     */
    public final boolean hitTest(double touchX, double y) {
        // Testing in the reverse of drawChildren's order lets the child painted on top take the
        // touch first.
        for (int i = this.children.size() - 1; i >= 0; --i) {
            if (((SceneNode) this.children.get(i)).hitTest(touchX, y)) {
                return true;
            }
        }
        boolean valid = false;
        if (touchX >= getLeft() && touchX <= getRight() && y >= getTop() && y <= getBottom()
                && this.touchActions != null) {
            boolean handled = false;
            for (int actionIndex = 0; actionIndex < this.touchActions.size(); ++actionIndex) {
                TouchAction action = (TouchAction) this.touchActions.get(actionIndex);
                // Type 0 turns dragging on and cancels any pending score source: if it has a start
                // state, its start and end states are stopped; it is then flagged cancelled and
                // removed from ScoreSource.active.
                switch (action.type) {
                    case 0:
                        GameConfig.dragEnabled = true;
                        ScoreSource scoreSource = GameConfig.pendingSource;
                        if (scoreSource != null) {
                            if (scoreSource.startState != null) {
                                scoreSource.startState.stopped = true;
                                scoreSource.endState.stopped = true;
                            }
                            scoreSource.cancelled = true;
                            ScoreSource.active.remove(scoreSource);
                        }
                        break;
                }
                // An action counts as handled whatever its type, so a non-empty list makes the hit
                // return true.
                handled = true;
            }
            this.touched = true;
            valid = handled;
        }
        return valid;
    }

    /**
     * Type 0 drags vertically: while dragging is on and touchY exceeds half the vertical extent,
     * the current top is saved in dragTop and y is set to put the node's middle at touchY, so
     * extent 200 and touchY 500 give y = 400 for a root node.
     */
    public final void tick(double touchY) {
        if (this.tickActions != null) {
            for (int i = 0; i < this.tickActions.size(); ++i) {
                TickAction action = (TickAction) this.tickActions.get(i);
                switch (action.type) {
                    case 0:
                        if (GameConfig.dragEnabled && touchY > this.width / 2) {
                            GameConfig.dragTop = getTop();
                            this.y = touchY - this.width / 2;
                        }
                        break;
                }
            }
        }
    }

    /**
     * Children are drawn in list order, so later children paint over earlier ones; null entries
     * are skipped.
     */
    public final void drawChildren(Canvas canvas) {
        if(this.clipChildren && this.children != null) {
            for(int i = 0; i < this.children.size(); ++i) {
                if(this.children.get(i) != null) {
                    ((SceneNode)this.children.get(i)).draw(canvas);
                }
            }
        }

    }

    /**
     * Multiplies alpha fractions down the chain: a node at 128 under a root at 255 gets 128, and
     * under a parent that resolves to 128 it gets 128 × 128/255 ≈ 64.25.
     */
    public final double getAlpha() {
        if(this.parent != null) {
            double fraction = this.alpha / 255.0;
            return this.parent.getAlpha() * fraction;
        } else {
            return this.alpha;
        }
    }

    public final double getBottom() {
        double top;
        if (this.parent != null) {
            top = this.parent.getTop() + this.y;
        } else {
            top = this.y;
        }
        return this.width + top;
    }

    public final double getCenterY() {
        double fromTop = getTop();
        return (getBottom() + fromTop) / 2.0;
    }

    /**
     * Each edge getter walks to the root on every call, so its cost grows with the node's depth.
     */
    public final double getLeft() {
        return this.parent != null ? this.parent.getLeft() + this.x : this.x;
    }

    public final double getRight() {
        double left;
        if (this.parent == null) {
            left = this.x;
        } else {
            left = this.parent.getLeft();
            left += this.x;
        }

        return left + this.height;
    }

    public final double getTop() {
        return this.parent != null ? this.parent.getTop() + this.y : this.y;
    }
}
