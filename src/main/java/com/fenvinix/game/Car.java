/*
 * Wraps one MIDP Sprite that stands for a car. The constructor picks its image from the type code:
 * types 1 to 5 each choose one of three pictures at random, and types 0 and 6 use a fixed picture.
 * The constructor then sets the sprite's flip from the direction code. Every other method forwards
 * position, size, visibility or painting to that one sprite. The public fields carNum, isHitten
 * and isCarIn are never read or written inside this class, so callers set and read them.
 */
package com.fenvinix.game;

import java.io.IOException;
import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Car {
    /**
     * Each car has its own generator. nextInt(3) returns 0, 1 or 2, which picks one of three
     * images inside a type's branch.
     */
    Random RM = new Random();
    public int carNum;
    public boolean isHitten;       //是否被撞击
    public boolean isCarIn;        //车辆是否在场景中
    private Sprite carSpr;         //车的Sprite
    /**
     * Holds the cartype argument exactly as it was passed, even when no image branch matched it.
     */
    private int carType;

    public Car(int cartype,int cartran){
        dataLoad(cartype,cartran);
    }
    /**
     * A sprite is only assigned for cartype 0 to 6. A cartran other than 0 or 1 leaves the
     * sprite's default transform. An IOException from loading is caught and dropped, so carSpr
     * keeps whatever value it had before.
     */
    private void dataLoad(int cartype,int cartran) {
        carType = cartype;
        if(cartype==0){        //空白车辆
            Image empt_img = null;
            try {
                empt_img = Image.createImage( "/images/blankcar.png" );
                // Passing the whole image width and height as the frame size gives the sprite
                // exactly one frame, and the same holds in every branch below.
                carSpr = new Sprite( empt_img, empt_img.getWidth(), empt_img.getHeight() );
            } catch (IOException e) {}
            // Type 0 starts hidden, so carIsVisible returns false and carPaint draws nothing until
            // carSetVisible(true) is called.
            carSpr.setVisible(false);
        }else if(cartype==1){
            // Type t uses images testcar(3·(t−1)) to testcar(3·(t−1)+2). For example, type 4 with
            // tempa 1 loads testcar10.png, and type 1 with tempa 2 loads testcar2.png.
            int tempa = RM.nextInt(3);
            if(tempa==0){
                Image empt_img = null;
                try {
                    empt_img = Image.createImage( "/images/testcar0.png" );
                    carSpr = new Sprite( empt_img, empt_img.getWidth(), empt_img.getHeight() );
                } catch (IOException e) {}
            }else if(tempa==1){
                Image empt_img = null;
                try {
                    empt_img = Image.createImage( "/images/testcar1.png" );
                    carSpr = new Sprite( empt_img, empt_img.getWidth(), empt_img.getHeight() );
                } catch (IOException e) {}
            }else if(tempa==2){
                Image empt_img = null;
                try {
                    empt_img = Image.createImage( "/images/testcar2.png" );
                    carSpr = new Sprite( empt_img, empt_img.getWidth(), empt_img.getHeight() );
                } catch (IOException e) {}
            }
        }else if(cartype==2){
            int tempa = RM.nextInt(3);
            if(tempa==0){
                Image empt_img = null;
                try {
                    empt_img = Image.createImage( "/images/testcar3.png" );
                    carSpr = new Sprite( empt_img, empt_img.getWidth(), empt_img.getHeight() );
                } catch (IOException e) {}
            }else if(tempa==1){
                Image empt_img = null;
                try {
                    empt_img = Image.createImage( "/images/testcar4.png" );
                    carSpr = new Sprite( empt_img, empt_img.getWidth(), empt_img.getHeight() );
                } catch (IOException e) {}
            }else if(tempa==2){
                Image empt_img = null;
                try {
                    empt_img = Image.createImage( "/images/testcar5.png" );
                    carSpr = new Sprite( empt_img, empt_img.getWidth(), empt_img.getHeight() );
                } catch (IOException e) {}
            }
        }else if(cartype==3){
            int tempa = RM.nextInt(3);
            if(tempa==0){
                Image empt_img = null;
                try {
                    empt_img = Image.createImage( "/images/testcar6.png" );
                    carSpr = new Sprite( empt_img, empt_img.getWidth(), empt_img.getHeight() );
                } catch (IOException e) {}
            }else if(tempa==1){
                Image empt_img = null;
                try {
                    empt_img = Image.createImage( "/images/testcar7.png" );
                    carSpr = new Sprite( empt_img, empt_img.getWidth(), empt_img.getHeight() );
                } catch (IOException e) {}
            }else if(tempa==2){
                Image empt_img = null;
                try {
                    empt_img = Image.createImage( "/images/testcar8.png" );
                    carSpr = new Sprite( empt_img, empt_img.getWidth(), empt_img.getHeight() );
                } catch (IOException e) {}
            }
        }else if(cartype==4){
            int tempa = RM.nextInt(3);
            if(tempa==0){
                Image empt_img = null;
                try {
                    empt_img = Image.createImage( "/images/testcar9.png" );
                    carSpr = new Sprite( empt_img, empt_img.getWidth(), empt_img.getHeight() );
                } catch (IOException e) {}
            }else if(tempa==1){
                Image empt_img = null;
                try {
                    empt_img = Image.createImage( "/images/testcar10.png" );
                    carSpr = new Sprite( empt_img, empt_img.getWidth(), empt_img.getHeight() );
                } catch (IOException e) {}
            }else if(tempa==2){
                Image empt_img = null;
                try {
                    empt_img = Image.createImage( "/images/testcar11.png" );
                    carSpr = new Sprite( empt_img, empt_img.getWidth(), empt_img.getHeight() );
                } catch (IOException e) {}
            }
        }else if(cartype==5){
            int tempa = RM.nextInt(3);
            if(tempa==0){
                Image empt_img = null;
                try {
                    empt_img = Image.createImage( "/images/testcar12.png" );
                    carSpr = new Sprite( empt_img, empt_img.getWidth(), empt_img.getHeight() );
                } catch (IOException e) {}
            }else if(tempa==1){
                Image empt_img = null;
                try {
                    empt_img = Image.createImage( "/images/testcar13.png" );
                    carSpr = new Sprite( empt_img, empt_img.getWidth(), empt_img.getHeight() );
                } catch (IOException e) {}
            }else if(tempa==2){
                Image empt_img = null;
                try {
                    empt_img = Image.createImage( "/images/testcar14.png" );
                    carSpr = new Sprite( empt_img, empt_img.getWidth(), empt_img.getHeight() );
                } catch (IOException e) {}
            }
        }else if(cartype==6){
            // Type 6 always gets the single image bgcar5.png, with no random choice.
            Image empt_img = null;
            try {
                empt_img = Image.createImage( "/images/bgcar5.png" );
                carSpr = new Sprite( empt_img, empt_img.getWidth(), empt_img.getHeight() );
            } catch (IOException e) {}
        }
        //cartran决定车头方向
        if(cartran==0){
            // Mirroring and then rotating by 180 degrees comes out as an upside-down image with
            // left and right kept. A cartran of 0 therefore points the car opposite to a cartran
            // of 1.
            carSpr.setTransform(Sprite.TRANS_MIRROR_ROT180);
        }else if(cartran==1){
            carSpr.setTransform(Sprite.TRANS_NONE);
        }
    }
    public int carGetType(){
        return carType;
    }
    /**
     * The X and Y getters return the sprite's upper-left corner in the coordinates it is painted
     * in.
     */
    public int carGetX(){
        return carSpr.getX();
    }
    public int carGetY(){
        return carSpr.getY();
    }
    public int carGetWidth(){
        return carSpr.getWidth();
    }
    public int carGetHeight(){
        return carSpr.getHeight();
    }
    public void carSetVisible(boolean visible){
        carSpr.setVisible(visible);
    }
    public boolean carIsVisible(){
        return carSpr.isVisible();
    }
    /**
     * Sets an absolute position, whereas carMove shifts the car relative to where it is now.
     */
    public void carSetPosition(int x, int y){
        carSpr.setPosition(x,y);
    }
    /**
     * Adds the deltas to the current position. For example, a car at (10,20) after carMove(0,5) is
     * at (10,25).
     */
    public void carMove(int x, int y){
        carSpr.move(x,y);
    }
    public void carPaint(Graphics g){
        // Sprite.paint draws nothing while the sprite is hidden. The colour set on the next line
        // is left on g, so any drawing the caller does afterwards uses it.
        carSpr.paint(g);
        g.setColor(240,77,77);
    }
    /**
     * Returns the live sprite rather than a copy, so collision checks or transforms made through
     * it act on this car directly.
     */
    public Sprite carGetSpr(){
        return carSpr;
    }
}
