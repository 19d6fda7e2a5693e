/*
 * Byte-size units with binary conversions, where each step between neighbouring units is a factor
 * of 1024. Each constant overrides every abstract method, taking a long count of itself and
 * returning the equivalent in another unit as a double. convert works the other way round: the
 * receiving constant is the target unit, and the argument names the unit the value is already in.
 * So convert delegates to that argument's to-method for the receiver's unit.
 */
package com.obvolin.obvolin.core.uploads;

public enum BytesUnits {
    BYTE {
        @Override
        public double toKiloBytes(long value) {
            // Math.pow yields a double, so the division keeps fractions: 1536 bytes gives 1.5 KB.
            return value / (Math.pow(1024, 1));
        }

        @Override
        public double toMegaBytes(long value) {
            return value / (Math.pow(1024, 2));
        }

        @Override
        public double toGigaBytes(long value) {
            return value / (Math.pow(1024, 3));
        }

        @Override
        public double convert(long value, BytesUnits units) {
            // BYTE is the target, so a value counted in units becomes bytes: BYTE.convert(2, KB)
            // returns KB.toBytes(2) = 2048.0.
            return units.toBytes(value);
        }

        @Override
        public double toBytes(long value) {
            return value;
        }
    },
    KB {
        @Override
        public double toBytes(long value) {
            return value * 1024;
        }

        @Override
        public double toMegaBytes(long value) {
            // Dividing by 1024.0 rather than 1024 keeps the fraction, so 512 KB gives 0.5 MB
            // instead of 0.
            return value / 1024.0;
        }

        @Override
        public double toGigaBytes(long value) {
            return value / (Math.pow(1024, 2));
        }

        @Override
        public double toKiloBytes(long value) {
            return value;
        }

        @Override
        public double convert(long value, BytesUnits units) {
            // KB is the target: KB.convert(3072, BYTE) returns BYTE.toKiloBytes(3072) = 3.0.
            return units.toKiloBytes(value);
        }
    },
    MB {
        @Override
        public double toBytes(long value) {
            // 3 MB becomes 3 × 1 048 576 = 3 145 728.0 bytes.
            return value * (Math.pow(1024, 2));
        }

        @Override
        public double toGigaBytes(long value) {
            return value / 1024.0;
        }

        @Override
        public double toKiloBytes(long value) {
            return value * 1024;
        }

        @Override
        public double toMegaBytes(long value) {
            return value;
        }

        @Override
        public double convert(long value, BytesUnits units) {
            return units.toMegaBytes(value);
        }
    },
    GB {
        @Override
        public double toBytes(long value) {
            return value * (Math.pow(1024, 3));
        }

        @Override
        public double toKiloBytes(long value) {
            return value * (Math.pow(1024, 2));
        }

        @Override
        public double toGigaBytes(long value) {
            return value;
        }

        @Override
        public double toMegaBytes(long value) {
            return value * 1024;
        }

        @Override
        public double convert(long value, BytesUnits units) {
            return units.toGigaBytes(value);
        }
    };

    /**
     * Returns value, expressed in units, converted into the receiving constant's own unit.
     */
    public abstract double convert(long value, BytesUnits units);

    /**
     * The to-methods read value as a count of the receiving constant and convert it to the named
     * unit.
     */
    public abstract double toBytes(long value);

    public abstract double toKiloBytes(long value);

    public abstract double toMegaBytes(long value);

    public abstract double toGigaBytes(long value);
}
