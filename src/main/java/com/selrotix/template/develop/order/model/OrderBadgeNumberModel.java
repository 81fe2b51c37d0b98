/*
 * Holds per-module order counts in OrderCountBean, reached through getOrderCount. Its fields carry
 * the same module codes that SimpleCardFragment switches on, JF, ZX, YD, HY, CG and CS, plus FW,
 * LP, SB and YX. Each count is a primitive int, so a module never set reads as 0 rather than null.
 * The wrapper field orderCount, by contrast, is null until setOrderCount is called.
 */
package com.selrotix.template.develop.order.model;

public class OrderBadgeNumberModel {

    /**
     * Null until set, so callers must check it before reading any count.
     */
    private OrderCountBean orderCount;

    public OrderCountBean getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(OrderCountBean orderCount) {
        this.orderCount = orderCount;
    }

    /**
     * Static nested class, so it can be created on its own without an OrderBadgeNumberModel
     * instance.
     */
    public static class OrderCountBean{
        /**
         * CS : 0
         * FW : 0
         * HY : 0
         * CG : 0
         * LP : 0
         * YD : 0
         * JF : 0
         * ZX : 0
         * SB : 0
         * YX : 0
         */
        private int CS;
        private int FW;
        private int HY;
        private int CG;
        private int LP;
        private int YD;
        private int JF;
        private int ZX;
        private int SB;
        private int YX;

        /**
         * Each getter returns its field directly; no total across modules is computed here.
         */
        public int getCS() {
            return CS;
        }

        public void setCS(int CS) {
            this.CS = CS;
        }

        public int getFW() {
            return FW;
        }

        public void setFW(int FW) {
            this.FW = FW;
        }

        public int getHY() {
            return HY;
        }

        public void setHY(int HY) {
            this.HY = HY;
        }

        public int getCG() {
            return CG;
        }

        public void setCG(int CG) {
            this.CG = CG;
        }

        public int getLP() {
            return LP;
        }

        public void setLP(int LP) {
            this.LP = LP;
        }

        public int getYD() {
            return YD;
        }

        public void setYD(int YD) {
            this.YD = YD;
        }

        public int getJF() {
            return JF;
        }

        public void setJF(int JF) {
            this.JF = JF;
        }

        public int getZX() {
            return ZX;
        }

        public void setZX(int ZX) {
            this.ZX = ZX;
        }

        public int getSB() {
            return SB;
        }

        public void setSB(int SB) {
            this.SB = SB;
        }

        public int getYX() {
            return YX;
        }

        public void setYX(int YX) {
            this.YX = YX;
        }
    }
}
