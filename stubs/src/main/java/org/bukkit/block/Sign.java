// Stand-in for the Bukkit API: a snapshot of a sign's lines, written back by update().
package org.bukkit.block;

public class Sign extends BlockState {
    private final String[] lines;

    Sign(final Block block) {
        super(block);
        this.lines = block.lines.clone();
    }

    public String[] getLines() {
        return lines.clone();
    }

    public void setLine(final int index, final String line) {
        lines[index] = line;
    }

    @Override
    public boolean update() {
        System.arraycopy(lines, 0, getBlock().lines, 0, lines.length);
        return true;
    }
}
