-- The example's program: draws on the monitor, uses both disks and the calculator beside the computer.
gpu.clear(0x203060)
gpu.drawText("Hello from the computer", 20, 20, 0xFFFFFF)
local product = adapter.call("north", "multiply", 6, 7)
adapter.call("north", "ping", "hello")
local _, word = os.pullEvent("pong")
gpu.drawText(adapter.getType("north") .. ": 6 x 7 = " .. product .. ", ping answered " .. word, 20, 40, 0xFFFF00)
gpu.drawText("6 xor 3 = " .. accelerate.xor(6, 3), 20, 60, 0x80FF80)
for x = 0, 479 do
    gpu.plot(x, 200 + math.floor(math.sin(x / 30) * 40), 0xFF8000)
end
fs.write("log.txt", "product " .. product)
disk.write("copy.txt", fs.read("log.txt"))
gpu.sync()
